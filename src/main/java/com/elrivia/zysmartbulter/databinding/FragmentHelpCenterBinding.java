/*
 * Binds the fragment_help_center layout, whose root is itself a SmartRefreshLayout: bind casts the
 * root, finds one RecyclerView under id rv, and passes the root twice to the constructor. As a
 * result rootView, rootLayout and refreshLayout all refer to one object, so state set through one
 * is seen through the others.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elrivia.zysmartbulter.R;

public final class FragmentHelpCenterBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;
    @NonNull
    public final SmartRefreshLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    // Further names the screens use for views above (same objects).
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    private FragmentHelpCenterBinding(
        @NonNull SmartRefreshLayout rootView,
        @NonNull SmartRefreshLayout rootLayout,
        @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        // Filled from rootLayout rather than from a separate lookup; bind performs no
        // refresh_layout lookup for it.
        this.refreshLayout = rootLayout;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHelpCenterBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_help_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHelpCenterBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with id holding the missing view's id.
        int id;
        missingId: {
            // The cast comes before id is first assigned; a root that is not a SmartRefreshLayout
            // throws ClassCastException here, and the error path below is reachable only from the
            // rv lookup, so id is always set when used.
            SmartRefreshLayout rootLayout = (SmartRefreshLayout) rootView;

            id = R.id.rv;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragmentHelpCenterBinding(rootLayout, rootLayout, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
