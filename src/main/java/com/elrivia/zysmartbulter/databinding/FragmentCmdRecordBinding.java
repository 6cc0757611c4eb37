/*
 * Binds the fragment_cmd_record layout: inflate builds the tree and bind finds the refresh_layout
 * and rv children, then casts the root to FrameLayout. The one-argument inflate gives a detached
 * root with no parent layout parameters, while the three-argument form lets a parent shape the
 * root and optionally adds it.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elrivia.zysmartbulter.R;

public final class FragmentCmdRecordBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;
    private FragmentCmdRecordBinding(
        @NonNull FrameLayout rootView,
        @NonNull SmartRefreshLayout refreshLayout,
        @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCmdRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to derive layout parameters from, so
        // the root keeps only what its own XML gives; attachToParent is false, so the null parent
        // is never dereferenced.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCmdRecordBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_cmd_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCmdRecordBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with id holding the missing view's id.
        int id;
        // Lookups search only the descendants of rootView, so the rv id, also used by other
        // bindings here, cannot pick up a view from another screen; a missing view ends the block
        // with id naming it.
        missingId: {
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragmentCmdRecordBinding((FrameLayout) rootView, refreshLayout, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
