/*
 * Gives the change-password-by-old-password screen typed references to its old, new and confirm
 * inputs, a nested nav-bar binding and the complete button. Both inflate overloads end in bind,
 * which looks up five children in a fixed order and wraps the nav bar view in LayoutNavBarBinding.
 * Only then does bind construct the binding. The first absent id stops the lookups and is named in
 * a NullPointerException.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;

public final class ActivityChangePasswordByOldPasswordBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind supplies it by casting the bound view, so the layout root must be
     * a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etNewPassword;

    /**
     * Filled from the id et_new_password2.
     */
    @NonNull
    public final EditText etNewPasswordConfirm;

    @NonNull
    public final EditText etOldPassword;

    @NonNull
    public final LayoutNavBarBinding navBar;

    @NonNull
    public final TextView tvBtnComplete;

    private ActivityChangePasswordByOldPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etNewPassword, @NonNull EditText etNewPasswordConfirm,
            @NonNull EditText etOldPassword, @NonNull LayoutNavBarBinding navBar,
            @NonNull TextView tvBtnComplete) {
        this.rootView = rootView;
        this.etNewPassword = etNewPassword;
        this.etNewPasswordConfirm = etNewPasswordConfirm;
        this.etOldPassword = etOldPassword;
        this.navBar = navBar;
        this.tvBtnComplete = tvBtnComplete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the root is neither given parent
     * layout params nor attached.
     */
    @NonNull
    public static ActivityChangePasswordByOldPasswordBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangePasswordByOldPasswordBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so inflate returns the layout root itself; attaching, if asked
        // for, is done next and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_change_password_by_old_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangePasswordByOldPasswordBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.et_new_password;
            EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (etNewPassword == null) {
                break missingId;
            }

            // Order matters for reporting: with et_new_password2 and et_old_password both absent,
            // the message names et_new_password2.
            id = R.id.et_new_password2;
            EditText etNewPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
            if (etNewPasswordConfirm == null) {
                break missingId;
            }

            id = R.id.et_old_password;
            EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
            if (etOldPassword == null) {
                break missingId;
            }

            id = R.id.top_toolbar_tb;
            View navBar = ViewBindings.findChildViewById(rootView, id);
            if (navBar == null) {
                break missingId;
            }
            // Runs only after the nav bar view was found, so LayoutNavBarBinding.bind always gets
            // a non-null view.
            LayoutNavBarBinding binding_navBar = LayoutNavBarBinding.bind(navBar);

            id = R.id.tv_btn_complete;
            TextView tvBtnComplete = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnComplete == null) {
                break missingId;
            }

            return new ActivityChangePasswordByOldPasswordBinding((LinearLayout) rootView,
                    etNewPassword, etNewPasswordConfirm, etOldPassword, binding_navBar,
                    tvBtnComplete);
        }
        // Resolves the stored id to its resource name for the message; id holds the last id tried,
        // which is the absent one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
