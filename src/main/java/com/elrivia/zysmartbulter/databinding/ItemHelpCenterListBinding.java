/*
 * ViewBinding for a help-center row whose layout root is itself the single TextView, so getRoot
 * and the title field return the same view object. inflate always inflates detached and adds the
 * view to the parent itself when asked.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elrivia.zysmartbulter.R;

public final class ItemHelpCenterListBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView title;

    private ItemHelpCenterListBinding(TextView rootView,
            TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ItemHelpCenterListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.item_help_center_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemHelpCenterListBinding bind(View rootView) {
        // A null root fails here with a named message. A root that is not a TextView fails at the
        // cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView title = (TextView) rootView;

        return new ItemHelpCenterListBinding((TextView) rootView, title);
    }
}
