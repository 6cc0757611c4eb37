/*
 * Declares the login screen's binding. It holds typed references to the login button, two
 * checkboxes, three input rows with their edit texts, three image views, several text links and
 * tabs, and a divider view, plus one bindable Boolean, phoneLoginMode. A subclass supplies
 * setPhoneLoginMode and the logic that turns that flag into view visibilities. The static inflate
 * methods let the data-binding runtime create that subclass for the login layout and fill these
 * fields through the protected constructor.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrivia.zysmartbulter.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final CheckBox cbPwdVisibility;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final ConstraintLayout clPassword;

  @NonNull
  public final ConstraintLayout clVerCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerCode;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TextView tvFastLogin;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvGetVerCode;

  @NonNull
  public final TextView tvPhoneLoginTab;

  @NonNull
  public final TextView tvPasswordLoginTab;

  @NonNull
  public final TextView tvRegisterAccount;

  @NonNull
  public final View vVerLine;

  /**
   * A boxed Boolean, so it can be null; the subclass unboxes null to false when it computes
   * visibilities.
   */
  @Bindable
  protected Boolean mPhoneLoginMode;

  /**
   * Each argument is stored in the field of the same name. The subclass passes views in this exact
   * order from its bindings array, so the parameter order and that call must change together.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, CheckBox cbAgreement, CheckBox cbPwdVisibility, ConstraintLayout clPhone,
      ConstraintLayout clPassword, ConstraintLayout clVerCode, EditText etPassword,
      EditText etPhone, EditText etVerCode, ImageView ivAlipay, ImageView ivQq,
      ImageView ivWechat, TextView tvFastLogin, TextView tvForgetPassword, TextView tvGetVerCode,
      TextView tvPhoneLoginTab, TextView tvPasswordLoginTab, TextView tvRegisterAccount,
      View vVerLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.cbAgreement = cbAgreement;
    this.cbPwdVisibility = cbPwdVisibility;
    this.clPhone = clPhone;
    this.clPassword = clPassword;
    this.clVerCode = clVerCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etVerCode = etVerCode;
    this.ivAlipay = ivAlipay;
    this.ivQq = ivQq;
    this.ivWechat = ivWechat;
    this.tvFastLogin = tvFastLogin;
    this.tvForgetPassword = tvForgetPassword;
    this.tvGetVerCode = tvGetVerCode;
    this.tvPhoneLoginTab = tvPhoneLoginTab;
    this.tvPasswordLoginTab = tvPasswordLoginTab;
    this.tvRegisterAccount = tvRegisterAccount;
    this.vVerLine = vVerLine;
  }

  /**
   * Calling this only schedules a rebind, so the dependent visibilities change when the pending
   * bind runs, not at the moment of the call.
   */
  public abstract void setPhoneLoginMode(@Nullable Boolean phoneLoginMode);

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, which matches passing
    // DataBindingUtil.getDefaultComponent() to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root to a window
    // or container.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }
}
