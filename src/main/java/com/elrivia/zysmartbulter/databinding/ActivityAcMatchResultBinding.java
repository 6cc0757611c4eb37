/*
 * Holds typed references to the views of activity_ac_match_result: a button, an icon, two texts
 * and the toolbar. Either inflate overload builds the tree and passes its root to bind. bind finds
 * the five views in a fixed order and stops at the first one that is missing, raising an error
 * that carries its resource name.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;

/**
 * Views of activity_ac_match_result: rematch button, result icon, title bar, result, hint.
 */
public final class ActivityAcMatchResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnRematch;

    @NonNull
    public final ImageView ivResult;

    @NonNull
    public final LayoutNavBarBinding topToolbarTb;

    @NonNull
    public final TextView tvResult;

    @NonNull
    public final TextView tvResultTip;

    private ActivityAcMatchResultBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRematch,
            @NonNull ImageView ivResult, @NonNull LayoutNavBarBinding topToolbarTb, @NonNull TextView tvResult,
            @NonNull TextView tvResultTip) {
        this.rootView = rootView;
        this.btnRematch = btnRematch;
        this.ivResult = ivResult;
        this.topToolbarTb = topToolbarTb;
        this.tvResult = tvResult;
        this.tvResultTip = tvResultTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAcMatchResultBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout params declared on the layout's root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAcMatchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflated root, not parent, comes back for bind;
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_ac_match_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAcMatchResultBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btn_rematch;
            // The Button type is enforced at this assignment: a view of another class with this id
            // throws ClassCastException, not the missing-view error.
            Button btnRematch = ViewBindings.findChildViewById(rootView, id);
            if (btnRematch == null) {
                break missingId;
            }

            id = R.id.iv_result;
            ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
            if (ivResult == null) {
                break missingId;
            }

            id = R.id.top_toolbar_tb;
            View topToolbarTb = ViewBindings.findChildViewById(rootView, id);
            if (topToolbarTb == null) {
                break missingId;
            }
            // The included toolbar is found by its include id and bound separately, so its inner
            // views are reached through topToolbarTb.
            LayoutNavBarBinding binding_topToolbarTb = LayoutNavBarBinding.bind(topToolbarTb);

            id = R.id.tv_result;
            TextView tvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) {
                break missingId;
            }

            id = R.id.tv_result_tip;
            TextView tvResultTip = ViewBindings.findChildViewById(rootView, id);
            if (tvResultTip == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a root of a different class fails here.
            return new ActivityAcMatchResultBinding((ConstraintLayout) rootView, btnRematch, ivResult, binding_topToolbarTb, tvResult,
                    tvResultTip);
        }
        // Reached only through a break, with id naming the first view that was null; for example,
        // tv_result when the three views before it were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
