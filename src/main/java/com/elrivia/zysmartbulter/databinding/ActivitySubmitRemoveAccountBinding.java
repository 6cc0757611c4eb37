/*
 * Binds the activity_submit_remove_account layout, which holds the included navigation bar, seven
 * TextViews, including cancel and continue texts, and two plain View dividers. inflate builds the
 * tree and passes its root to bind. bind resolves the navigation bar first and wraps it in its own
 * binding, then checks each text and divider in turn. The first missing id stops the search and is
 * reported by resource name in a NullPointerException; otherwise each reference is fixed through
 * the private constructor.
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

public final class ActivitySubmitRemoveAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding for the included navigation bar, not the bare include view.
   */
  @NonNull
  public final LayoutNavBarBinding topToolbar;

  @NonNull
  public final TextView tvBlueTip;

  @NonNull
  public final TextView tvBtnCancel;

  @NonNull
  public final TextView tvBtnContinue;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRemoveAccountTip;

  @NonNull
  public final TextView tvTipRemoveAccount;

  @NonNull
  public final TextView tvTitle;

  /**
   * vLine1 and vLine2 are typed as plain View, so only View-level properties such as visibility or
   * background can be set without a cast.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  private ActivitySubmitRemoveAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNavBarBinding topToolbar, @NonNull TextView tvBlueTip,
      @NonNull TextView tvBtnCancel, @NonNull TextView tvBtnContinue, @NonNull TextView tvContent,
      @NonNull TextView tvRemoveAccountTip, @NonNull TextView tvTipRemoveAccount,
      @NonNull TextView tvTitle, @NonNull View vLine1, @NonNull View vLine2) {
    this.rootView = rootView;
    this.topToolbar = topToolbar;
    this.tvBlueTip = tvBlueTip;
    this.tvBtnCancel = tvBtnCancel;
    this.tvBtnContinue = tvBtnContinue;
    this.tvContent = tvContent;
    this.tvRemoveAccountTip = tvRemoveAccountTip;
    this.tvTipRemoveAccount = tvTipRemoveAccount;
    this.tvTitle = tvTitle;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivitySubmitRemoveAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitRemoveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so attachToParent true needs a non-null parent or
    // addView fails.
    View root = inflater.inflate(R.layout.activity_submit_remove_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitRemoveAccountBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.top_toolbar_tb;
      View topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }
      // The include is bound before the other lookups; if this call throws, none of the text views
      // or dividers is checked.
      LayoutNavBarBinding binding_topToolbar = LayoutNavBarBinding.bind(topToolbar);

      // From here on the checks run in field order, so a layout missing both tv_content and
      // v_line2 reports tv_content.
      id = R.id.tv_blue_tip;
      TextView tvBlueTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueTip == null) {
        break missingId;
      }

      id = R.id.tv_btn_cancel;
      TextView tvBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCancel == null) {
        break missingId;
      }

      id = R.id.tv_btn_continue;
      TextView tvBtnContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnContinue == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_remove_account_tip;
      TextView tvRemoveAccountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveAccountTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_remove_account;
      TextView tvTipRemoveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvTipRemoveAccount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The dividers are checked last; a missing v_line1 is reported only when every TextView has
      // been found.
      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and runs only after every child has been found,
      // so a wrong root type surfaces as ClassCastException instead of the missing-view message.
      return new ActivitySubmitRemoveAccountBinding((ConstraintLayout) rootView,
          binding_topToolbar, tvBlueTip, tvBtnCancel, tvBtnContinue, tvContent, tvRemoveAccountTip,
          tvTipRemoveAccount, tvTitle, vLine1, vLine2);
    }
    // id still holds the value of the lookup that broke out, for example a message ending in
    // :id/tv_btn_continue when that text is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
