/*
 * Holds the views of activity_bind_new_phone as typed final fields: the phone and code inputs, the
 * confirm button, the code-sending text and the toolbar. inflate builds the tree and delegates to
 * bind. bind finds these views in a fixed order, wraps the toolbar in LayoutNavBarBinding and
 * throws naming the first view it cannot find.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;

/**
 * Views of activity_bind_new_phone: new phone number, SMS code with its send button, and confirm.
 */
public final class ActivityBindNewPhoneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etVerCode;

    @NonNull
    public final LayoutNavBarBinding titleBar;

    @NonNull
    public final TextView tvGetVerCode;

    private ActivityBindNewPhoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnConfirm, @NonNull EditText etPhone, @NonNull EditText etVerCode,
            @NonNull LayoutNavBarBinding titleBar, @NonNull TextView tvGetVerCode) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.etPhone = etPhone;
        this.etVerCode = etVerCode;
        this.titleBar = titleBar;
        this.tvGetVerCode = tvGetVerCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBindNewPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout params on the layout's root are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindNewPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root is returned for bind; parent then only
        // supplies layout params. The attach below needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_bind_new_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindNewPhoneBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btn_confirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_ver_code;
            EditText etVerCode = ViewBindings.findChildViewById(rootView, id);
            if (etVerCode == null) {
                break missingId;
            }

            id = R.id.top_toolbar_tb;
            // The titleBar field is found under the id top_toolbar_tb.
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            LayoutNavBarBinding binding_titleBar = LayoutNavBarBinding.bind(titleBar);

            id = R.id.tv_get_ver_code;
            // tvGetVerCode is typed as a TextView; a view of another class with this id would
            // throw ClassCastException at this assignment.
            TextView tvGetVerCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetVerCode == null) {
                break missingId;
            }

            // The root cast requires activity_bind_new_phone to have a ConstraintLayout at its
            // top.
            return new ActivityBindNewPhoneBinding((ConstraintLayout) rootView, btnConfirm, etPhone,
                    etVerCode, binding_titleBar, tvGetVerCode);
        }
        // For example, with et_ver_code absent, the first two lookups pass, id is R.id.et_ver_code
        // and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
