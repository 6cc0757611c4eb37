/*
 * Binds the activity_remove_account_status_display layout, with its icon, two texts and navigation
 * bar, to typed fields. inflate creates the root and passes it to bind, which requires four
 * children in a fixed order. Each primary field has one alias field holding the same object, so
 * the screens can use either name.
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

public final class ActivityRemoveAccountStatusDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LayoutNavBarBinding topToolbarTb;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTipValue;

  // Further names the screens use for views above (same objects).
  @NonNull
  public final LayoutNavBarBinding navBar;

  /**
   * tipValueText is tv_tip_value and contentText is tv_content; these pairings cross the order the
   * fields are declared in, so match them by the constructor, not by position.
   */
  @NonNull
  public final TextView tipValueText;

  @NonNull
  public final TextView contentText;

  /**
   * iconView is the same ImageView as ivIcon, so an image set on one shows on the other.
   */
  @NonNull
  public final ImageView iconView;

  private ActivityRemoveAccountStatusDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull LayoutNavBarBinding topToolbarTb,
      @NonNull TextView tvContent, @NonNull TextView tvTipValue) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.topToolbarTb = topToolbarTb;
    this.tvContent = tvContent;
    this.tvTipValue = tvTipValue;
    // Aliases take the constructor parameters directly, so no alias can point at a view other than
    // its primary field.
    this.navBar = topToolbarTb;
    this.tipValueText = tvTipValue;
    this.contentText = tvContent;
    this.iconView = ivIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoveAccountStatusDisplayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoveAccountStatusDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated layout; with true, inflate would return
    // the parent, and bind would search and cast the parent.
    View root = inflater.inflate(R.layout.activity_remove_account_status_display, parent, false);
    // attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoveAccountStatusDisplayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // The icon is looked up first; if both iv_icon and tv_tip_value are missing, the message names
    // iv_icon.
    missingId: {
      id = R.id.iv_icon;
      // A view of another class under iv_icon fails the implicit cast to ImageView here.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.top_toolbar_tb;
      View topToolbarTb = ViewBindings.findChildViewById(rootView, id);
      if (topToolbarTb == null) {
        break missingId;
      }
      // The toolbar is wrapped in its nested binding before tv_content is searched.
      LayoutNavBarBinding binding_topToolbarTb = LayoutNavBarBinding.bind(topToolbarTb);

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tip_value;
      TextView tvTipValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTipValue == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ActivityRemoveAccountStatusDisplayBinding((ConstraintLayout) rootView, ivIcon,
          binding_topToolbarTb, tvContent, tvTipValue);
    }
    // id was set by the step whose lookup returned null, so the message names that exact child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
