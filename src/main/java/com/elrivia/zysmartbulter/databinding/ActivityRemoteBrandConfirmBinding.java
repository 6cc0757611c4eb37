/*
 * Holds the typed views of the remote brand confirm screen: a banner image, yes and no texts,
 * content, index and label texts, and an included navigation bar. bind resolves the seven ids in
 * order and throws on the first absent one. Six aliases, indexText, noText, labelText, topToolbar,
 * contentText and yesText, repeat every public field except ivBanner.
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

public final class ActivityRemoteBrandConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  /**
   * stvNo and stvYes are typed as plain TextView. The bound object may be any TextView subclass,
   * but only TextView members are reachable without a cast.
   */
  @NonNull
  public final TextView stvNo;

  @NonNull
  public final TextView stvYes;

  @NonNull
  public final LayoutNavBarBinding topToolbarTb;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvLabel;

  // Further names the screens use for views above (same objects).
  @NonNull
  public final TextView indexText;

  @NonNull
  public final TextView noText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LayoutNavBarBinding topToolbar;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView yesText;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private ActivityRemoteBrandConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBanner, @NonNull TextView stvNo, @NonNull TextView stvYes,
      @NonNull LayoutNavBarBinding topToolbarTb, @NonNull TextView tvContent,
      @NonNull TextView tvIndex, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.stvNo = stvNo;
    this.stvYes = stvYes;
    this.topToolbarTb = topToolbarTb;
    this.tvContent = tvContent;
    this.tvIndex = tvIndex;
    this.tvLabel = tvLabel;
    // Each alias is assigned from the same constructor argument as its partner, so the two names
    // always refer to one view.
    this.indexText = tvIndex;
    this.noText = stvNo;
    this.labelText = tvLabel;
    this.topToolbar = topToolbarTb;
    this.contentText = tvContent;
    this.yesText = stvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoteBrandConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the returned root has no container layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoteBrandConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching happens below, and a true flag with a
    // null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_remote_brand_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoteBrandConfirmBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.stv_no;
      TextView stvNo = ViewBindings.findChildViewById(rootView, id);
      if (stvNo == null) {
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
      // The included layout is wrapped only after its root view was found, so the nested bind
      // never receives null.
      LayoutNavBarBinding binding_topToolbarTb = LayoutNavBarBinding.bind(topToolbarTb);

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new ActivityRemoteBrandConfirmBinding((ConstraintLayout) rootView, ivBanner, stvNo,
          stvYes, binding_topToolbarTb, tvContent, tvIndex, tvLabel);
    }
    // The failing id is turned into its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
