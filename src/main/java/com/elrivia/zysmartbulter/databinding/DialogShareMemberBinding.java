/*
 * Binds the dialog_share_member layout to an EditText, a plain View and a title TextView. inflate
 * creates the tree, bind finds the three views in order and the private constructor stores them,
 * with accountInput as a second name for etUserAccount.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;

public final class DialogShareMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etUserAccount;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvTitle;

  // Further names the screens use for views above (same objects).
  @NonNull
  public final EditText accountInput;

  /**
   * accountInput is assigned the same EditText, so the two fields never differ.
   */
  private DialogShareMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etUserAccount, @NonNull View line, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etUserAccount = etUserAccount;
    this.line = line;
    this.tvTitle = tvTitle;
    this.accountInput = etUserAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching; with attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_share_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareMemberBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order is et_user_account, line, tv_title; if both line and tv_title are absent, the
      // error names line.
      id = R.id.et_user_account;
      EditText etUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (etUserAccount == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all three checks; a root of any type other than ConstraintLayout throws
      // ClassCastException here.
      return new DialogShareMemberBinding((ConstraintLayout) rootView, etUserAccount, line,
          tvTitle);
    }
    // Looks up the full resource name of the first missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
