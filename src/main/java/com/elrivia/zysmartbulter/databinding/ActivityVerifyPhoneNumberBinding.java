/*
 * Binds the phone-number verification screen, exposing the next-step button, the account and tip
 * labels, the get-code label, a VerCodeView and the included toolbar. inflate creates the view
 * tree without attaching it and hands it to bind, which checks ids in a fixed order and wraps the
 * toolbar in LayoutNavBarBinding as soon as it is found. The first absent id raises a
 * NullPointerException naming it. When every lookup succeeds, the private constructor stores the
 * references beside the ConstraintLayout root that getRoot returns.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;
import com.elrivia.zysmartbulter.module.widget.VerCodeView;

public final class ActivityVerifyPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final LayoutNavBarBinding topToolbar;

  @NonNull
  public final TextView tvAccountValue;

  @NonNull
  public final TextView tvGetVerificationCode;

  @NonNull
  public final TextView tvTip;

  /**
   * The view with id verify_view must be a VerCodeView or subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final VerCodeView verifyView;

  private ActivityVerifyPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNextStep, @NonNull LayoutNavBarBinding topToolbar,
      @NonNull TextView tvAccountValue, @NonNull TextView tvGetVerificationCode,
      @NonNull TextView tvTip, @NonNull VerCodeView verifyView) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.topToolbar = topToolbar;
    this.tvAccountValue = tvAccountValue;
    this.tvGetVerificationCode = tvGetVerificationCode;
    this.tvTip = tvTip;
    this.verifyView = verifyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller attaches the view or sets it as the content view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_verify_phone_number, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyPhoneNumberBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.btn_next_step;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.top_toolbar_tb;
      View topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }
      // Bound before the remaining lookups; if a later id is missing, this nested binding is
      // discarded along with the exception.
      LayoutNavBarBinding binding_topToolbar = LayoutNavBarBinding.bind(topToolbar);

      id = R.id.tv_account_value;
      TextView tvAccountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountValue == null) {
        break missingId;
      }

      id = R.id.tv_get_verification_code;
      TextView tvGetVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.verify_view;
      VerCodeView verifyView = ViewBindings.findChildViewById(rootView, id);
      if (verifyView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityVerifyPhoneNumberBinding((ConstraintLayout) rootView, btnNextStep,
          binding_topToolbar, tvAccountValue, tvGetVerificationCode, tvTip, verifyView);
    }
    // Example: if verify_view is missing, id still holds R.id.verify_view here, and the message
    // ends with :id/verify_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
