/*
 * Gives the change-password menu screen typed references to two RelativeLayout rows and a nested
 * nav-bar binding. One row is bound from rl_by_old_password and the other from rl_by_verify_code.
 * inflate builds the tree and calls bind, which finds the three children in order, wraps the nav
 * bar view, and constructs the binding. A missing child stops bind with a NullPointerException
 * naming its id.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;

public final class ActivityChangePasswordMenuBinding implements ViewBinding {
    /**
     * The LinearLayout root returned by getRoot, taken from the view passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlByOldPassword;

    @NonNull
    public final RelativeLayout rlByVerifyCode;

    /**
     * Holds the nested binding built from the view under top_toolbar_tb rather than that view
     * itself.
     */
    @NonNull
    public final LayoutNavBarBinding navBar;

    private ActivityChangePasswordMenuBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout rlByOldPassword, @NonNull RelativeLayout rlByVerifyCode,
            @NonNull LayoutNavBarBinding navBar) {
        this.rootView = rootView;
        this.rlByOldPassword = rlByOldPassword;
        this.rlByVerifyCode = rlByVerifyCode;
        this.navBar = navBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangePasswordMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangePasswordMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false makes inflate return the layout root for bind; the parent, if any, only
        // lends layout params and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_change_password_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangePasswordMenuBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.rl_by_old_password;
            RelativeLayout rlByOldPassword = ViewBindings.findChildViewById(rootView, id);
            if (rlByOldPassword == null) {
                break missingId;
            }

            id = R.id.rl_by_verify_code;
            RelativeLayout rlByVerifyCode = ViewBindings.findChildViewById(rootView, id);
            if (rlByVerifyCode == null) {
                break missingId;
            }

            id = R.id.top_toolbar_tb;
            View navBar = ViewBindings.findChildViewById(rootView, id);
            if (navBar == null) {
                break missingId;
            }
            // The nav bar is bound last, and only after its view is found, so a missing menu row
            // is reported before any nav-bar binding is made.
            LayoutNavBarBinding binding_navBar = LayoutNavBarBinding.bind(navBar);

            return new ActivityChangePasswordMenuBinding((LinearLayout) rootView, rlByOldPassword,
                    rlByVerifyCode, binding_navBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
