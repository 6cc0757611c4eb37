/*
 * Binds the activity_remove_account layout, with its navigation bar, action text and content text,
 * to typed fields. inflate creates the root and delegates to bind, which needs three children in
 * order before it builds the instance. navBar and removeAccountText are extra names for
 * topToolbarTb and tvBtnRemoveAccount.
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

public final class ActivityRemoveAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutNavBarBinding topToolbarTb;

  /**
   * The action is a TextView, so its click handling is set on this view (or removeAccountText, the
   * same object).
   */
  @NonNull
  public final TextView tvBtnRemoveAccount;

  @NonNull
  public final TextView tvContent;

  // Further names the screens use for views above (same objects).
  @NonNull
  public final LayoutNavBarBinding navBar;

  @NonNull
  public final TextView removeAccountText;

  private ActivityRemoveAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNavBarBinding topToolbarTb, @NonNull TextView tvBtnRemoveAccount,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.topToolbarTb = topToolbarTb;
    this.tvBtnRemoveAccount = tvBtnRemoveAccount;
    this.tvContent = tvContent;
    // Alias assignment reuses the constructor arguments, so navBar and topToolbarTb are one
    // binding.
    this.navBar = topToolbarTb;
    this.removeAccountText = tvBtnRemoveAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoveAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new layout instead of the parent; attaching is
    // left to addView below.
    View root = inflater.inflate(R.layout.activity_remove_account, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoveAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // The toolbar is looked up first, so a layout missing every child reports top_toolbar_tb.
    missingId: {
      id = R.id.top_toolbar_tb;
      View topToolbarTb = ViewBindings.findChildViewById(rootView, id);
      if (topToolbarTb == null) {
        break missingId;
      }
      // The included view is bound into a LayoutNavBarBinding before the text lookups continue.
      LayoutNavBarBinding binding_topToolbarTb = LayoutNavBarBinding.bind(topToolbarTb);

      id = R.id.tv_btn_remove_account;
      TextView tvBtnRemoveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnRemoveAccount == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ActivityRemoveAccountBinding((ConstraintLayout) rootView, binding_topToolbarTb,
          tvBtnRemoveAccount, tvContent);
    }
    // getResourceName converts the id recorded for the failed lookup into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
