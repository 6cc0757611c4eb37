/*
 * Binds the views of the activity_remote_match_confirm layout to typed fields, so screen code
 * reaches them without searching the tree itself. Both inflate overloads produce a root view and
 * pass it to bind. bind looks up six required children in a fixed order and builds the instance. A
 * missing child stops binding with a NullPointerException that names its resource. The four alias
 * fields hold second references to views already held, so both names lead to one object.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;

public final class ActivityRemoteMatchConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView noButton;

  @NonNull
  public final TextView stvYes;

  /**
   * Holds the included navigation bar wrapped in its own binding, not the raw included view;
   * titleBar points at this same binding object.
   */
  @NonNull
  public final LayoutNavBarBinding topToolbarTb;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLabel;

  // Further names the screens use for views above (same objects).
  @NonNull
  public final LayoutNavBarBinding titleBar;

  /**
   * btnFailed is the stv_no view, btnSuccess is stv_yes and tvAcState is tv_content, so a listener
   * or text set through either name lands on the same TextView.
   */
  @NonNull
  public final TextView btnFailed;

  @NonNull
  public final TextView btnSuccess;

  @NonNull
  public final TextView tvAcState;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private ActivityRemoteMatchConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBanner, @NonNull TextView noButton, @NonNull TextView stvYes,
      @NonNull LayoutNavBarBinding topToolbarTb, @NonNull TextView tvContent,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.noButton = noButton;
    this.stvYes = stvYes;
    this.topToolbarTb = topToolbarTb;
    this.tvContent = tvContent;
    this.tvLabel = tvLabel;
    // Aliases copy the same parameters as their primary fields; pointing one at another source
    // would split the two names onto different views.
    this.titleBar = topToolbarTb;
    this.btnFailed = noButton;
    this.btnSuccess = stvYes;
    this.tvAcState = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoteMatchConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoteMatchConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters. With true, inflate would return the parent instead of the new view, and bind
    // would then run on the wrong root.
    View root = inflater.inflate(R.layout.activity_remote_match_confirm, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoteMatchConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // A break leaves this labeled block at the first lookup that returns null, and only a full
    // pass reaches the return inside it. For example, if both stv_no and tv_label were absent, the
    // search stops at stv_no and only that name reaches the message.
    missingId: {
      id = R.id.iv_banner;
      // The generic return is cast to the declared type, so a view of another class carrying this
      // id throws ClassCastException here.
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.stv_no;
      TextView noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.stv_yes;
      TextView stvYes = ViewBindings.findChildViewById(rootView, id);
      if (stvYes == null) {
        break missingId;
      }

      id = R.id.top_toolbar_tb;
      View topToolbarTb = ViewBindings.findChildViewById(rootView, id);
      if (topToolbarTb == null) {
        break missingId;
      }
      LayoutNavBarBinding binding_topToolbarTb = LayoutNavBarBinding.bind(topToolbarTb);

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other root class fails this cast.
      return new ActivityRemoteMatchConfirmBinding((ConstraintLayout) rootView, ivBanner, noButton,
          stvYes, binding_topToolbarTb, tvContent, tvLabel);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
