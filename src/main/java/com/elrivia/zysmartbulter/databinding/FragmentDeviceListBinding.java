/*
 * Binds the fragment_device_list layout: inflate builds the tree and bind finds six children by
 * id, among them a SmartRefreshLayout, the rv_devices RecyclerView and a CheckBox, before casting
 * the root to ConstraintLayout. A binding is built only after all six lookups succeed, so its
 * fields are non-null, and a missing view aborts with a NullPointerException naming that id.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elrivia.zysmartbulter.R;

public final class FragmentDeviceListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Set once in the constructor and pointing into the view tree, so state set through these
     * fields lives on the views themselves and lasts only as long as that tree.
     */
    @NonNull
    public final ConstraintLayout bottomSelectCl;

    @NonNull
    public final Button controlBtn;

    @NonNull
    public final TextView countTv;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvDevices;

    @NonNull
    public final CheckBox selectAllCb;
    private FragmentDeviceListBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout bottomSelectCl,
        @NonNull Button controlBtn,
        @NonNull TextView countTv,
        @NonNull SmartRefreshLayout refreshLayout,
        @NonNull RecyclerView rvDevices,
        @NonNull CheckBox selectAllCb
    ) {
        this.rootView = rootView;
        this.bottomSelectCl = bottomSelectCl;
        this.controlBtn = controlBtn;
        this.countTv = countTv;
        this.refreshLayout = refreshLayout;
        this.rvDevices = rvDevices;
        this.selectAllCb = selectAllCb;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached tree; the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeviceListBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The parent is passed so the inflater can build layout parameters suited to it, while
        // attaching is left to the explicit addView below; a true attachToParent with a null
        // parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.fragment_device_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeviceListBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with id holding the missing view's id.
        int id;
        // The first absent view in the listed order is the one reported: with select_all_cb alone
        // missing, all five earlier lookups succeed and id ends as R.id.select_all_cb.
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

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_devices;
            RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
            if (rvDevices == null) {
                break missingId;
            }

            id = R.id.select_all_cb;
            CheckBox selectAllCb = ViewBindings.findChildViewById(rootView, id);
            if (selectAllCb == null) {
                break missingId;
            }

            // The root cast comes after all lookups, so a root of the wrong type surfaces as
            // ClassCastException only when every child was found.
            return new FragmentDeviceListBinding((ConstraintLayout) rootView, bottomSelectCl,
                    controlBtn, countTv, refreshLayout, rvDevices, selectAllCb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
