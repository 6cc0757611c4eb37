/*
 * Gives typed access to the four row layouts, the WeChat status text and the toolbar of
 * activity_account_and_security. Callers either inflate the layout or bind an existing view. bind
 * resolves all six views in order, wraps the toolbar in LayoutNavBarBinding and fails on the first
 * view it cannot find. After construction every field is final and non-null.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;

/**
 * Views of activity_account_and_security: one clickable row per account action and the WeChat bind state.
 */
public final class ActivityAccountAndSecurityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layoutChangePassword;

    @NonNull
    public final ConstraintLayout layoutChangePhone;

    @NonNull
    public final ConstraintLayout layoutRemoveAccount;

    @NonNull
    public final ConstraintLayout layoutWechat;

    @NonNull
    public final LayoutNavBarBinding titleBar;

    @NonNull
    public final TextView tvWechatStatus;

    private ActivityAccountAndSecurityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layoutChangePassword,
            @NonNull ConstraintLayout layoutChangePhone,
            @NonNull ConstraintLayout layoutRemoveAccount, @NonNull ConstraintLayout layoutWechat,
            @NonNull LayoutNavBarBinding titleBar, @NonNull TextView tvWechatStatus) {
        this.rootView = rootView;
        this.layoutChangePassword = layoutChangePassword;
        this.layoutChangePhone = layoutChangePhone;
        this.layoutRemoveAccount = layoutRemoveAccount;
        this.layoutWechat = layoutWechat;
        this.titleBar = titleBar;
        this.tvWechatStatus = tvWechatStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountAndSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountAndSecurityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent only for layout params, with attachToRoot false, keeps the returned view
        // the layout's own root, which bind needs.
        View root = inflater.inflate(R.layout.activity_account_and_security, parent, false);
        if (attachToParent) {
            // parent must be non-null here whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountAndSecurityBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            // Views are looked up in this order, and the first null one decides which id the error
            // reports.
            id = R.id.layout_change_password;
            ConstraintLayout layoutChangePassword = ViewBindings.findChildViewById(rootView, id);
            if (layoutChangePassword == null) {
                break missingId;
            }

            id = R.id.layout_change_phone;
            ConstraintLayout layoutChangePhone = ViewBindings.findChildViewById(rootView, id);
            if (layoutChangePhone == null) {
                break missingId;
            }

            id = R.id.layout_remove_account;
            ConstraintLayout layoutRemoveAccount = ViewBindings.findChildViewById(rootView, id);
            if (layoutRemoveAccount == null) {
                break missingId;
            }

            id = R.id.layout_wechat;
            ConstraintLayout layoutWechat = ViewBindings.findChildViewById(rootView, id);
            if (layoutWechat == null) {
                break missingId;
            }

            // The titleBar field is found under the id top_toolbar_tb.
            id = R.id.top_toolbar_tb;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // Binding the included view gives a nested LayoutNavBarBinding. Anything thrown by
            // that call propagates from here, before tv_wechat_status is checked.
            LayoutNavBarBinding binding_titleBar = LayoutNavBarBinding.bind(titleBar);

            id = R.id.tv_wechat_status;
            TextView tvWechatStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvWechatStatus == null) {
                break missingId;
            }

            // All six lookups succeeded. The root cast throws ClassCastException if the layout's
            // root is not a ConstraintLayout.
            return new ActivityAccountAndSecurityBinding((ConstraintLayout) rootView,
                    layoutChangePassword, layoutChangePhone, layoutRemoveAccount, layoutWechat,
                    binding_titleBar, tvWechatStatus);
        }
        // getResourceName turns the numeric id into its resource name so the error reads as a
        // layout id; for example, tv_wechat_status when only that last view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
