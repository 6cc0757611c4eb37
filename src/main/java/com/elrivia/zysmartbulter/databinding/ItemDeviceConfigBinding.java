/*
 * Binds item_device_config, a FrameLayout root holding a content ConstraintLayout, a flag
 * TextView, an icon ImageView and a device-name TextView. inflate builds the tree and bind looks
 * up the four ids in order, throwing an exception that names the first one absent. The icon is
 * exposed under two names, icon and ivIcon, which the constructor sets to the same object.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;

public final class ItemDeviceConfigBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from R.id.cl_content; the field name differs from the id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Bound from R.id.flag_tv.
   */
  @NonNull
  public final TextView flagText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView deviceName;

  // Further names the screens use for views above (same objects).
  @NonNull
  public final ImageView ivIcon;

  /**
   * Private, so instances come only from bind with every view found. flagText and deviceName are
   * both TextViews, so swapping them in the call would still compile.
   */
  private ItemDeviceConfigBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView flagText,
      @NonNull ImageView icon, @NonNull TextView deviceName) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.flagText = flagText;
    this.icon = icon;
    this.deviceName = deviceName;
    // ivIcon is not looked up separately; it is the view found for R.id.iv_icon, so both fields
    // always refer to one ImageView.
    this.ivIcon = icon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the FrameLayout root that bind needs, while
    // parent still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.item_device_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceConfigBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; the last tried id is reported below.
    int id;
    // If flag_tv is missing, cl_content has already been found, but the block exits at flag_tv and
    // the message names flag_tv; iv_icon and tv_device_name are never checked.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.flag_tv;
      TextView flagText = ViewBindings.findChildViewById(rootView, id);
      if (flagText == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      // The cast assumes item_device_config's root is a FrameLayout; another root type throws
      // ClassCastException.
      return new ItemDeviceConfigBinding((FrameLayout) rootView, contentLayout, flagText, icon,
          deviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
