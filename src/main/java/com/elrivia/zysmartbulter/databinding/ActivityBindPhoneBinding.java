/*
 * Gives the bind-phone screen typed, final references to its confirm button, phone and code inputs
 * and their containers, back icon and get-code text. Both inflate overloads build the view tree
 * and end in bind. bind finds each required child by id and hands them to the private constructor.
 * A layout lacking any of the seven ids fails in bind with a NullPointerException rather than
 * yielding a partial binding.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
    /**
     * Kept private and reachable only through getRoot; bind casts the bound view to
     * ConstraintLayout, so the layout's top element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final ConstraintLayout clPhone;

    @NonNull
    public final ConstraintLayout clVerCode;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etVerCode;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvGetVerCode;

    private ActivityBindPhoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnConfirm, @NonNull ConstraintLayout clPhone,
            @NonNull ConstraintLayout clVerCode, @NonNull EditText etPhone,
            @NonNull EditText etVerCode, @NonNull ImageView ivBack,
            @NonNull TextView tvGetVerCode) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.clPhone = clPhone;
        this.clVerCode = clVerCode;
        this.etPhone = etPhone;
        this.etVerCode = etVerCode;
        this.ivBack = ivBack;
        this.tvGetVerCode = tvGetVerCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching.
     */
    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root instead of the parent, which is
        // the view bind needs; a non-null parent only supplies layout params here.
        View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btn_confirm;
            // Checks run in a fixed order and the first miss exits the block, so if btn_confirm
            // and et_phone were both absent only btn_confirm would be reported.
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.cl_phone;
            ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
            if (clPhone == null) {
                break missingId;
            }

            id = R.id.cl_ver_code;
            ConstraintLayout clVerCode = ViewBindings.findChildViewById(rootView, id);
            if (clVerCode == null) {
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

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_get_ver_code;
            TextView tvGetVerCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetVerCode == null) {
                break missingId;
            }

            // Reached only once all seven lookups are non-null; the cast throws ClassCastException
            // only after every child was found.
            return new ActivityBindPhoneBinding((ConstraintLayout) rootView, btnConfirm, clPhone,
                    clVerCode, etPhone, etVerCode, ivBack, tvGetVerCode);
        }
        // Turns the numeric id into its resource name so the exception names the absent view
        // rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
