/*
 * Binds the fragment_remote_view layout, a ConstraintLayout screen that exposes nine ImageViews,
 * four Layer helpers and six TextViews as final fields. inflate builds the tree and passes its
 * root to bind. bind resolves each id in a fixed sequence and stops at the first miss, so a
 * binding is only ever created with every field non-null. getRoot hands back the ConstraintLayout
 * itself for use as the fragment's content view.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;

public final class FragmentRemoteViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.gif_loading, which is the first id bind checks; if it is absent, no other
   * lookup runs.
   */
  @NonNull
  public final ImageView gifLoading;

  /**
   * Bound from R.id.iv. The field name does not match the id, so search for iv in the layout when
   * tracing this view.
   */
  @NonNull
  public final ImageView image;

  /**
   * The ImageViews from here to imageWindSweep are bound from ids with the iv_ prefix, in the same
   * order as they are declared.
   */
  @NonNull
  public final ImageView imageDown;

  @NonNull
  public final ImageView imageMode;

  @NonNull
  public final ImageView imageModeIcon;

  @NonNull
  public final ImageView imageSwitch;

  @NonNull
  public final ImageView imageUp;

  @NonNull
  public final ImageView imageWindSpeed;

  @NonNull
  public final ImageView imageWindSweep;

  /**
   * Layer is a ConstraintLayout helper class. These four are found by id like ordinary views and
   * must each exist in the layout for bind to succeed.
   */
  @NonNull
  public final Layer layerMode;

  @NonNull
  public final Layer layerSwitch;

  @NonNull
  public final Layer layerWindSpeed;

  @NonNull
  public final Layer layerWindSweep;

  /**
   * The TextViews from here down are bound from ids with the tv_ prefix and are the last six
   * lookups in bind.
   */
  @NonNull
  public final TextView textMode;

  @NonNull
  public final TextView textSwitch;

  @NonNull
  public final TextView textTemperature;

  @NonNull
  public final TextView textUnit;

  @NonNull
  public final TextView textWindSpeed;

  @NonNull
  public final TextView textWindSweep;

  /**
   * Private, so instances come only from bind, which has already found every argument. The
   * argument order must match the call in bind exactly: many parameters share a type, and a swap
   * would still compile while wiring the wrong view to a field.
   */
  private FragmentRemoteViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gifLoading, @NonNull ImageView image, @NonNull ImageView imageDown,
      @NonNull ImageView imageMode, @NonNull ImageView imageModeIcon,
      @NonNull ImageView imageSwitch, @NonNull ImageView imageUp,
      @NonNull ImageView imageWindSpeed, @NonNull ImageView imageWindSweep,
      @NonNull Layer layerMode, @NonNull Layer layerSwitch, @NonNull Layer layerWindSpeed,
      @NonNull Layer layerWindSweep, @NonNull TextView textMode, @NonNull TextView textSwitch,
      @NonNull TextView textTemperature, @NonNull TextView textUnit,
      @NonNull TextView textWindSpeed, @NonNull TextView textWindSweep) {
    this.rootView = rootView;
    this.gifLoading = gifLoading;
    this.image = image;
    this.imageDown = imageDown;
    this.imageMode = imageMode;
    this.imageModeIcon = imageModeIcon;
    this.imageSwitch = imageSwitch;
    this.imageUp = imageUp;
    this.imageWindSpeed = imageWindSpeed;
    this.imageWindSweep = imageWindSweep;
    this.layerMode = layerMode;
    this.layerSwitch = layerSwitch;
    this.layerWindSpeed = layerWindSpeed;
    this.layerWindSweep = layerWindSweep;
    this.textMode = textMode;
    this.textSwitch = textSwitch;
    this.textTemperature = textTemperature;
    this.textUnit = textUnit;
    this.textWindSpeed = textWindSpeed;
    this.textWindSweep = textWindSweep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemoteViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no LayoutParams derived from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root rather than parent, while
    // still using parent to shape its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_remote_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemoteViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; the last tried id is reported below.
    int id;
    // Nineteen lookups run in the order the fields are declared. If both iv_mode and tv_mode are
    // absent, the block exits at iv_mode and only that id reaches the message, e.g. "Missing
    // required view with ID: <package>:id/iv_mode".
    missingId: {
      id = R.id.gif_loading;
      ImageView gifLoading = ViewBindings.findChildViewById(rootView, id);
      if (gifLoading == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView imageDown = ViewBindings.findChildViewById(rootView, id);
      if (imageDown == null) {
        break missingId;
      }

      id = R.id.iv_mode;
      ImageView imageMode = ViewBindings.findChildViewById(rootView, id);
      if (imageMode == null) {
        break missingId;
      }

      id = R.id.iv_mode_icon;
      ImageView imageModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageModeIcon == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView imageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitch == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView imageUp = ViewBindings.findChildViewById(rootView, id);
      if (imageUp == null) {
        break missingId;
      }

      id = R.id.iv_wind_speed;
      ImageView imageWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (imageWindSpeed == null) {
        break missingId;
      }

      id = R.id.iv_wind_sweep;
      ImageView imageWindSweep = ViewBindings.findChildViewById(rootView, id);
      if (imageWindSweep == null) {
        break missingId;
      }

      id = R.id.layer_mode;
      Layer layerMode = ViewBindings.findChildViewById(rootView, id);
      if (layerMode == null) {
        break missingId;
      }

      id = R.id.layer_switch;
      Layer layerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layerSwitch == null) {
        break missingId;
      }

      id = R.id.layer_wind_speed;
      Layer layerWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (layerWindSpeed == null) {
        break missingId;
      }

      id = R.id.layer_wind_sweep;
      Layer layerWindSweep = ViewBindings.findChildViewById(rootView, id);
      if (layerWindSweep == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView textMode = ViewBindings.findChildViewById(rootView, id);
      if (textMode == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView textSwitch = ViewBindings.findChildViewById(rootView, id);
      if (textSwitch == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView textTemperature = ViewBindings.findChildViewById(rootView, id);
      if (textTemperature == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView textUnit = ViewBindings.findChildViewById(rootView, id);
      if (textUnit == null) {
        break missingId;
      }

      id = R.id.tv_wind_speed;
      TextView textWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textWindSpeed == null) {
        break missingId;
      }

      id = R.id.tv_wind_sweep;
      TextView textWindSweep = ViewBindings.findChildViewById(rootView, id);
      if (textWindSweep == null) {
        break missingId;
      }

      // Casting assumes the root of fragment_remote_view is a ConstraintLayout; a different root
      // type fails here with ClassCastException.
      return new FragmentRemoteViewBinding((ConstraintLayout) rootView, gifLoading, image,
          imageDown, imageMode, imageModeIcon, imageSwitch, imageUp, imageWindSpeed,
          imageWindSweep, layerMode, layerSwitch, layerWindSpeed, layerWindSweep, textMode,
          textSwitch, textTemperature, textUnit, textWindSpeed, textWindSweep);
    }
    // getResourceName returns the package:type/entry form, which turns the integer id into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
