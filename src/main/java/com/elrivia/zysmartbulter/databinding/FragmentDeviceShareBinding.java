/*
 * Binds the fragment_device_share layout: inflate builds the tree and bind finds five children by
 * id, including the rv RecyclerView and a CheckBox, then casts the root to ConstraintLayout and
 * hands all six views to the private constructor. Its bottom_select_cl, control_btn, count_tv and
 * select_all_cb ids also appear in FragmentDeviceListBinding; each lookup is limited to this
 * binding's own root, so the two never pick up each other's views.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;

public final class FragmentDeviceShareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout bottomSelectCl;

    @NonNull
    public final Button controlBtn;

    @NonNull
    public final TextView countTv;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CheckBox selectAllCb;
    private FragmentDeviceShareBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout bottomSelectCl,
        @NonNull Button controlBtn,
        @NonNull TextView countTv,
        @NonNull RecyclerView recyclerView,
        @NonNull CheckBox selectAllCb
    ) {
        this.rootView = rootView;
        this.bottomSelectCl = bottomSelectCl;
        this.controlBtn = controlBtn;
        this.countTv = countTv;
        this.recyclerView = recyclerView;
        this.selectAllCb = selectAllCb;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeviceShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the root gets no parent-derived layout parameters and the
        // null is never dereferenced.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeviceShareBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot is always false here; when attachToParent is true, parent must be non-null
        // for addView.
        View root = inflater.inflate(R.layout.fragment_device_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeviceShareBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with id holding the missing view's id.
        int id;
        // The first absent view ends the block with id naming it; for example, a layout lacking rv
        // but having all others breaks out after three successful lookups, and select_all_cb is
        // never checked.
        missingId: {
            id = R.id.bottom_select_cl;
            ConstraintLayout bottomSelectCl = ViewBindings.findChildViewById(rootView, id);
            if (bottomSelectCl == null) {
                break missingId;
            }

            id = R.id.control_btn;
            Button controlBtn = ViewBindings.findChildViewById(rootView, id);
            if (controlBtn == null) {
                break missingId;
            }

            id = R.id.count_tv;
            TextView countTv = ViewBindings.findChildViewById(rootView, id);
            if (countTv == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.select_all_cb;
            CheckBox selectAllCb = ViewBindings.findChildViewById(rootView, id);
            if (selectAllCb == null) {
                break missingId;
            }

            // Reached only with all five children non-null; a root of another class throws
            // ClassCastException instead of the missing-view error.
            return new FragmentDeviceShareBinding((ConstraintLayout) rootView, bottomSelectCl,
                    controlBtn, countTv, recyclerView, selectAllCb);
        }
        // getResourceName gives a package:id/entry string, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
