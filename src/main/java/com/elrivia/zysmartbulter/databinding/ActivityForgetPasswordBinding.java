/*
 * Gives typed access to the activity_forget_password layout: three ConstraintLayout rows (clPhone,
 * clVerCode, clPwd), three EditTexts, a password-visibility CheckBox, a get-code TextView, a
 * confirm TextView and a back ImageButton. Both inflate overloads pass the new tree to bind. bind
 * resolves ten ids in alphabetical order and throws NullPointerException with the resource name of
 * the first id missing. backButton and confirmButton are second names for backIb and btnConfirm.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backIb;

  /**
   * Typed as TextView, not Button, so only TextView methods are available through this field and
   * through confirmButton.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final CheckBox cbPwdVisibility;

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

  // Further names the screens use for views above (same objects).
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * Private, so bind is the only way to get an instance, and each field has been checked for null
   * first.
   */
  private ActivityForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backIb, @NonNull TextView btnConfirm, @NonNull CheckBox cbPwdVisibility,
      @NonNull ConstraintLayout clPhone, @NonNull ConstraintLayout clPwd,
      @NonNull ConstraintLayout clVerCode, @NonNull EditText etPassword,
      @NonNull EditText etPhone, @NonNull EditText etVerCode, @NonNull TextView tvGetVerCode) {
    this.rootView = rootView;
    this.backIb = backIb;
    this.btnConfirm = btnConfirm;
    this.cbPwdVisibility = cbPwdVisibility;
    this.clPhone = clPhone;
    this.clPwd = clPwd;
    this.clVerCode = clVerCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etVerCode = etVerCode;
    this.tvGetVerCode = tvGetVerCode;
    this.backButton = backIb;
    this.confirmButton = btnConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the inflated root gets no LayoutParams from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup returns null, the break lands after this block, with id still set to the id that
    // was searched last.
    missingId: {
      id = R.id.back_ib;
      ImageButton backIb = ViewBindings.findChildViewById(rootView, id);
      if (backIb == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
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

      // et_password is checked before et_phone and et_ver_code. If all three EditTexts are
      // missing, the message names et_password.
      id = R.id.et_password;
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

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityForgetPasswordBinding((ConstraintLayout) rootView, backIb, btnConfirm,
          cbPwdVisibility, clPhone, clPwd, clVerCode, etPassword, etPhone, etVerCode,
          tvGetVerCode);
    }
    // getResourceName turns the id into a readable name of the form ...:id/et_phone for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
