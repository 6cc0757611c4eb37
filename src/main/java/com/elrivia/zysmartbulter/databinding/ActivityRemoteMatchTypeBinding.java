/*
 * Binds the activity_remote_match_type layout, with two clickable ConstraintLayout panels, two
 * icons, four texts and an included navigation bar, to typed fields. inflate creates the root and
 * bind resolves nine required children in a set order. The first one it cannot find aborts binding
 * with a NullPointerException carrying that child's resource name. Five alias fields give the
 * screens other names for views that are already bound.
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

public final class ActivityRemoteMatchTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBrand;

  @NonNull
  public final ConstraintLayout clRemote;

  @NonNull
  public final ImageView ivIcon;

  /**
   * ivIcon1 is bound from iv_icon1, a view separate from ivIcon; the two are not aliases.
   */
  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final LayoutNavBarBinding topToolbarTb;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRunningTitle;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  // Further names the screens use for views above (same objects).
  @NonNull
  public final LayoutNavBarBinding layoutTitle;

  @NonNull
  public final ConstraintLayout btnEnterMatch;

  @NonNull
  public final ConstraintLayout btnSelectBrand;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSkip;

  private ActivityRemoteMatchTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBrand, @NonNull ConstraintLayout clRemote,
      @NonNull ImageView ivIcon, @NonNull ImageView ivIcon1,
      @NonNull LayoutNavBarBinding topToolbarTb, @NonNull TextView tvCancel,
      @NonNull TextView tvRunningTitle, @NonNull TextView tvSkip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBrand = clBrand;
    this.clRemote = clRemote;
    this.ivIcon = ivIcon;
    this.ivIcon1 = ivIcon1;
    this.topToolbarTb = topToolbarTb;
    this.tvCancel = tvCancel;
    this.tvRunningTitle = tvRunningTitle;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
    // The aliases cross names: btnEnterMatch is the cl_remote panel and btnSelectBrand is the
    // cl_brand panel. So a click listener on btnEnterMatch is a listener on clRemote.
    this.layoutTitle = topToolbarTb;
    this.btnEnterMatch = clRemote;
    this.btnSelectBrand = clBrand;
    // btnCancel and btnSkip are the tv_cancel and tv_skip TextViews themselves, not separate
    // buttons.
    this.btnCancel = tvCancel;
    this.btnSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoteMatchTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoteMatchTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is returned as is, because attachToRoot is false; with true, inflate would
    // hand back the parent.
    View root = inflater.inflate(R.layout.activity_remote_match_type, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoteMatchTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Lookups run from cl_brand to tv_title. If, say, iv_icon and tv_skip are both absent, the
    // break at iv_icon leaves the block and only iv_icon is reported.
    missingId: {
      id = R.id.cl_brand;
      // The result is cast to ConstraintLayout by the generic call, so a view of another type
      // under cl_brand throws ClassCastException rather than returning null.
      ConstraintLayout clBrand = ViewBindings.findChildViewById(rootView, id);
      if (clBrand == null) {
        break missingId;
      }

      id = R.id.cl_remote;
      ConstraintLayout clRemote = ViewBindings.findChildViewById(rootView, id);
      if (clRemote == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon1;
      ImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.top_toolbar_tb;
      View topToolbarTb = ViewBindings.findChildViewById(rootView, id);
      if (topToolbarTb == null) {
        break missingId;
      }
      // Wrapping happens as soon as the toolbar is found, before the remaining text lookups.
      LayoutNavBarBinding binding_topToolbarTb = LayoutNavBarBinding.bind(topToolbarTb);

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_running_title;
      TextView tvRunningTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningTitle == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root must be a ConstraintLayout for this
      // cast.
      return new ActivityRemoteMatchTypeBinding((ConstraintLayout) rootView, clBrand, clRemote,
          ivIcon, ivIcon1, binding_topToolbarTb, tvCancel, tvRunningTitle, tvSkip, tvTitle);
    }
    // id holds the value of the lookup that failed, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
