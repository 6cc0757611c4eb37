/*
 * Binds the popup_ac_wind_sweep layout, whose ConstraintLayout root holds four ImageViews found by
 * the ids iv_rtl_off, iv_rtl_on, iv_utd_off and iv_utp_on. inflate builds the tree and passes the
 * root to bind, which does the lookups and fills the final fields. The no-parent inflate overload
 * just delegates with a null parent and no attachment.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;

public final class PopupAcWindSweepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRtlOff;

  @NonNull
  public final ImageView ivRtlOn;

  @NonNull
  public final ImageView ivUtdOff;

  @NonNull
  public final ImageView ivUtpOn;

  // Further names the screens use for views above (same objects).
  @NonNull
  public final ImageView ivUtdOn;

  private PopupAcWindSweepBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRtlOff,
      @NonNull ImageView ivRtlOn, @NonNull ImageView ivUtdOff, @NonNull ImageView ivUtpOn) {
    this.rootView = rootView;
    this.ivRtlOff = ivRtlOff;
    this.ivRtlOn = ivRtlOn;
    this.ivUtdOff = ivUtdOff;
    this.ivUtpOn = ivUtpOn;
    // ivUtdOn is not looked up on its own: it refers to the view found under iv_utp_on, so it
    // always holds the same object as ivUtpOn.
    this.ivUtdOn = ivUtpOn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAcWindSweepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAcWindSweepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView gives the same binding whether
    // or not the caller wanted attachment; asking for attachment with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.popup_ac_wind_sweep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAcWindSweepBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so the exception below names the view that was absent
    // rather than an earlier one.
    missingId: {
      id = R.id.iv_rtl_off;
      ImageView ivRtlOff = ViewBindings.findChildViewById(rootView, id);
      if (ivRtlOff == null) {
        break missingId;
      }

      id = R.id.iv_rtl_on;
      ImageView ivRtlOn = ViewBindings.findChildViewById(rootView, id);
      if (ivRtlOn == null) {
        break missingId;
      }

      id = R.id.iv_utd_off;
      ImageView ivUtdOff = ViewBindings.findChildViewById(rootView, id);
      if (ivUtdOff == null) {
        break missingId;
      }

      id = R.id.iv_utp_on;
      ImageView ivUtpOn = ViewBindings.findChildViewById(rootView, id);
      if (ivUtpOn == null) {
        break missingId;
      }

      return new PopupAcWindSweepBinding((ConstraintLayout) rootView, ivRtlOff, ivRtlOn, ivUtdOff,
          ivUtpOn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
