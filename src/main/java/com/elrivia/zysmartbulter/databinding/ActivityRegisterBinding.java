/*
 * Holds the typed views of the registration screen: a back button, a register button, agreement
 * and password-visibility check boxes, three nested layouts, phone, password and verification-code
 * inputs, and two text views. bind looks up all twelve ids in the order of the constructor's
 * parameters and throws on the first missing one. Both inflate overloads end in bind. Three
 * aliases, backButton, registerButton and phoneEdit, give other names to backIb, btnRegister and
 * etPhone.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backIb;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final CheckBox cbPwdVisibility;

  /**
   * clPhone, clPwd and clVerCode are ConstraintLayouts found by id like any other view. They sit
   * under the root and are distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final ConstraintLayout clPwd;

  @NonNull
  public final ConstraintLayout clVerCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerCode;

  @NonNull
  public final TextView tvGetVerCode;

  @NonNull
  public final TextView tvToLogin;

  // Further names the screens use for views above (same objects).
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final EditText phoneEdit;

  /**
   * Private, so an instance exists only after bind has found every view. No field can be null.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backIb, @NonNull Button btnRegister, @NonNull CheckBox cbAgreement,
      @NonNull CheckBox cbPwdVisibility, @NonNull ConstraintLayout clPhone,
      @NonNull ConstraintLayout clPwd, @NonNull ConstraintLayout clVerCode,
      @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull EditText etVerCode,
      @NonNull TextView tvGetVerCode, @NonNull TextView tvToLogin) {
    this.rootView = rootView;
    this.backIb = backIb;
    this.btnRegister = btnRegister;
    this.cbAgreement = cbAgreement;
    this.cbPwdVisibility = cbPwdVisibility;
    this.clPhone = clPhone;
    this.clPwd = clPwd;
    this.clVerCode = clVerCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etVerCode = etVerCode;
    this.tvGetVerCode = tvGetVerCode;
    this.tvToLogin = tvToLogin;
    // The aliases take the same references, so backButton and backIb, registerButton and
    // btnRegister, and phoneEdit and etPhone are never different objects.
    this.backButton = backIb;
    this.registerButton = btnRegister;
    this.phoneEdit = etPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller owns placing the root, for example as the
    // activity's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // The inflater is never told to attach. This manual addView is the only attach, and it needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // With twelve checks in sequence, the error names only the first absent id. Example: if
    // et_phone and tv_to_login are both absent, the block leaves at the et_phone check, so the
    // message names et_phone.
    missingId: {
      id = R.id.back_ib;
      ImageButton backIb = ViewBindings.findChildViewById(rootView, id);
      if (backIb == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.cb_pwd_visibility;
      CheckBox cbPwdVisibility = ViewBindings.findChildViewById(rootView, id);
      if (cbPwdVisibility == null) {
        break missingId;
      }

      id = R.id.cl_phone;
      ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.cl_pwd;
      ConstraintLayout clPwd = ViewBindings.findChildViewById(rootView, id);
      if (clPwd == null) {
        break missingId;
      }

      id = R.id.cl_ver_code;
      ConstraintLayout clVerCode = ViewBindings.findChildViewById(rootView, id);
      if (clVerCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      // The typed assignment casts the found view. A view with this id but of another class throws
      // a ClassCastException rather than the missing-view error.
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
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

      id = R.id.tv_get_ver_code;
      TextView tvGetVerCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerCode == null) {
        break missingId;
      }

      id = R.id.tv_to_login;
      TextView tvToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvToLogin == null) {
        break missingId;
      }

      return new ActivityRegisterBinding((ConstraintLayout) rootView, backIb, btnRegister,
          cbAgreement, cbPwdVisibility, clPhone, clPwd, clVerCode, etPassword, etPhone, etVerCode,
          tvGetVerCode, tvToLogin);
    }
    // Reached only through a break. Converts the failing id to its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
