/*
 * Gives the change-password screen typed references to its two new-password inputs, a nested
 * nav-bar binding and the complete button. Inflation ends in bind, which finds four children by id
 * in order and wraps the nav bar's view in its own binding. The instance is built only when all
 * four are present; otherwise bind throws, naming the first absent id.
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

public final class ActivityChangePasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etNewPassword;

    /**
     * Bound from et_new_password2, so the field name and the layout id differ.
     */
    @NonNull
    public final EditText etNewPasswordConfirm;

    /**
     * A binding object, not a view: bind wraps the view found under top_toolbar_tb with
     * LayoutNavBarBinding.bind.
     */
    @NonNull
    public final LayoutNavBarBinding navBar;

    @NonNull
    public final TextView tvBtnComplete;

    private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etNewPassword, @NonNull EditText etNewPasswordConfirm,
            @NonNull LayoutNavBarBinding navBar, @NonNull TextView tvBtnComplete) {
        this.rootView = rootView;
        this.etNewPassword = etNewPassword;
        this.etNewPasswordConfirm = etNewPasswordConfirm;
        this.navBar = navBar;
        this.tvBtnComplete = tvBtnComplete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root, which bind expects; a given parent
        // only provides layout params.
        View root = inflater.inflate(R.layout.activity_change_password, parent, false);
        // Needs a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.et_new_password;
            EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (etNewPassword == null) {
                break missingId;
            }

            id = R.id.et_new_password2;
            EditText etNewPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
            if (etNewPasswordConfirm == null) {
                break missingId;
            }

            id = R.id.top_toolbar_tb;
            // Found as a plain View because it is then handed to LayoutNavBarBinding.bind, which
            // only ever receives a non-null view since the null check runs first.
            View navBar = ViewBindings.findChildViewById(rootView, id);
            if (navBar == null) {
                break missingId;
            }
            LayoutNavBarBinding binding_navBar = LayoutNavBarBinding.bind(navBar);

            id = R.id.tv_btn_complete;
            TextView tvBtnComplete = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnComplete == null) {
                break missingId;
            }

            // The cast means the layout's top element must be a LinearLayout; any other type
            // throws ClassCastException here.
            return new ActivityChangePasswordBinding((LinearLayout) rootView, etNewPassword,
                    etNewPasswordConfirm, binding_navBar, tvBtnComplete);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
