/*
 * Binds the popup_air_condition_mode layout, a ConstraintLayout with five image and text pairs
 * named auto, cold, humidity, warm and wind. inflate creates the tree and passes the root to bind,
 * which fetches all ten children and stores them in final fields. Two image views also carry a
 * second name, ivHeat for ivWarm and ivDehumidify for ivHumidityRemoval; each text view keeps one
 * name.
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

public final class PopupAirConditionModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAuto;

  @NonNull
  public final ImageView ivCold;

  @NonNull
  public final ImageView ivHumidityRemoval;

  @NonNull
  public final ImageView ivWarm;

  @NonNull
  public final ImageView ivWind;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvCold;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvWarm;

  @NonNull
  public final TextView tvWind;

  // Further names the screens use for views above (same objects).
  @NonNull
  public final ImageView ivHeat;

  @NonNull
  public final ImageView ivDehumidify;

  /**
   * Parameter order matters: ten views of two types follow one another, so swapping two ImageViews
   * or two TextViews still compiles but binds the wrong child to a field.
   */
  private PopupAirConditionModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAuto, @NonNull ImageView ivCold, @NonNull ImageView ivHumidityRemoval,
      @NonNull ImageView ivWarm, @NonNull ImageView ivWind, @NonNull TextView tvAuto,
      @NonNull TextView tvCold, @NonNull TextView tvHumidity, @NonNull TextView tvWarm,
      @NonNull TextView tvWind) {
    this.rootView = rootView;
    this.ivAuto = ivAuto;
    this.ivCold = ivCold;
    this.ivHumidityRemoval = ivHumidityRemoval;
    this.ivWarm = ivWarm;
    this.ivWind = ivWind;
    this.tvAuto = tvAuto;
    this.tvCold = tvCold;
    this.tvHumidity = tvHumidity;
    this.tvWarm = tvWarm;
    this.tvWind = tvWind;
    // The aliases share objects with ivWarm and ivHumidityRemoval, and no extra lookup happens, so
    // both names of each pair point at the same view instance.
    this.ivHeat = ivWarm;
    this.ivDehumidify = ivHumidityRemoval;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAirConditionModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAirConditionModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to the parent only when attachToParent is true,
    // which then needs a non-null parent; the one-argument overload above passes null and false.
    View root = inflater.inflate(R.layout.popup_air_condition_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAirConditionModeBinding bind(@NonNull View rootView) {
    int id;
    // All five image lookups come before the five text lookups; the first null one breaks out with
    // id left on that view, so a layout lacking tv_cold and tv_wind reports tv_cold.
    missingId: {
      id = R.id.iv_auto;
      ImageView ivAuto = ViewBindings.findChildViewById(rootView, id);
      if (ivAuto == null) {
        break missingId;
      }

      id = R.id.iv_cold;
      ImageView ivCold = ViewBindings.findChildViewById(rootView, id);
      if (ivCold == null) {
        break missingId;
      }

      id = R.id.iv_humidity_removal;
      ImageView ivHumidityRemoval = ViewBindings.findChildViewById(rootView, id);
      if (ivHumidityRemoval == null) {
        break missingId;
      }

      id = R.id.iv_warm;
      ImageView ivWarm = ViewBindings.findChildViewById(rootView, id);
      if (ivWarm == null) {
        break missingId;
      }

      id = R.id.iv_wind;
      ImageView ivWind = ViewBindings.findChildViewById(rootView, id);
      if (ivWind == null) {
        break missingId;
      }

      id = R.id.tv_auto;
      TextView tvAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tv_cold;
      TextView tvCold = ViewBindings.findChildViewById(rootView, id);
      if (tvCold == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      TextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tv_warm;
      TextView tvWarm = ViewBindings.findChildViewById(rootView, id);
      if (tvWarm == null) {
        break missingId;
      }

      id = R.id.tv_wind;
      TextView tvWind = ViewBindings.findChildViewById(rootView, id);
      if (tvWind == null) {
        break missingId;
      }

      return new PopupAirConditionModeBinding((ConstraintLayout) rootView, ivAuto, ivCold,
          ivHumidityRemoval, ivWarm, ivWind, tvAuto, tvCold, tvHumidity, tvWarm, tvWind);
    }
    // getResourceName turns the numeric id into its readable name, so the message shows an entry
    // such as id/tv_wind instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
