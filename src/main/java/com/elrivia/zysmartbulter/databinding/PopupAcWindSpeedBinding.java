/*
 * Binds the popup_ac_wind_speed layout, a ConstraintLayout with four ImageViews for auto, low,
 * middle and high. Either inflate overload produces the tree and hands its root to bind, which
 * finds the four children and builds the holder. Low, middle and high can also be reached as
 * ivLevel1, ivLevel2 and ivLevel3; ivAuto has no level name.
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

public final class PopupAcWindSpeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAuto;

  @NonNull
  public final ImageView ivHigh;

  @NonNull
  public final ImageView ivLow;

  @NonNull
  public final ImageView ivMiddle;

  // Further names the screens use for views above (same objects).
  @NonNull
  public final ImageView ivLevel1;

  @NonNull
  public final ImageView ivLevel2;

  @NonNull
  public final ImageView ivLevel3;

  private PopupAcWindSpeedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAuto,
      @NonNull ImageView ivHigh, @NonNull ImageView ivLow, @NonNull ImageView ivMiddle) {
    this.rootView = rootView;
    this.ivAuto = ivAuto;
    this.ivHigh = ivHigh;
    this.ivLow = ivLow;
    this.ivMiddle = ivMiddle;
    // Level numbers rise with speed: ivLevel1 is the same view as ivLow, ivLevel2 as ivMiddle and
    // ivLevel3 as ivHigh, so changing state through either name affects one view.
    this.ivLevel1 = ivLow;
    this.ivLevel2 = ivMiddle;
    this.ivLevel3 = ivHigh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAcWindSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the view is built without a parent's layout params and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAcWindSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_ac_wind_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAcWindSpeedBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order auto, high, low, middle, and a break reports whichever id was
    // set last; for instance, iv_low is reported when auto and high exist but low does not.
    missingId: {
      id = R.id.iv_auto;
      ImageView ivAuto = ViewBindings.findChildViewById(rootView, id);
      if (ivAuto == null) {
        break missingId;
      }

      id = R.id.iv_high;
      ImageView ivHigh = ViewBindings.findChildViewById(rootView, id);
      if (ivHigh == null) {
        break missingId;
      }

      id = R.id.iv_low;
      ImageView ivLow = ViewBindings.findChildViewById(rootView, id);
      if (ivLow == null) {
        break missingId;
      }

      id = R.id.iv_middle;
      ImageView ivMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddle == null) {
        break missingId;
      }

      return new PopupAcWindSpeedBinding((ConstraintLayout) rootView, ivAuto, ivHigh, ivLow,
          ivMiddle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
