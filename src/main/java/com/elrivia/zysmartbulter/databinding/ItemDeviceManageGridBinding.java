/*
 * Gives typed access to the views of the item_device_manage_grid layout. inflate builds the view
 * tree unattached, adds it to the parent only on request, then hands the root to bind. bind looks
 * up each required child by id in a fixed order and throws on the first one not found, so a
 * returned object has every view field set. The root ConstraintLayout is stored as both rootView
 * and container, and ivDeviceIcon holds the same ImageView as deviceIcon.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;

public final class ItemDeviceManageGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView configIcon;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView onlineStatus;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final CheckBox selectCheckBox;

  // Further names the screens use for views above (same objects).
  @NonNull
  public final ImageView ivDeviceIcon;

  /**
   * Arguments come in a different order from the fields (checkbox before the texts, container
   * last), and bind passes them in exactly this order.
   */
  private ItemDeviceManageGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView configIcon, @NonNull ImageView deviceIcon,
      @NonNull CheckBox selectCheckBox, @NonNull TextView deviceName,
      @NonNull TextView onlineStatus, @NonNull TextView roomName,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.configIcon = configIcon;
    this.deviceIcon = deviceIcon;
    this.deviceName = deviceName;
    this.onlineStatus = onlineStatus;
    this.roomName = roomName;
    this.selectCheckBox = selectCheckBox;
    // Filled from the deviceIcon argument, so both names refer to one view and a change made
    // through either shows on the same icon.
    this.ivDeviceIcon = deviceIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceManageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root rather than parent; when
    // attachToParent is true the root is added by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_device_manage_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceManageGridBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the id that was not
    // found, for the code after the block to name.
    missingId: {
      id = R.id.iv_config;
      ImageView configIcon = ViewBindings.findChildViewById(rootView, id);
      if (configIcon == null) {
        break missingId;
      }

      id = R.id.iv_device_icon;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.select_cb;
      CheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      TextView onlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatus == null) {
        break missingId;
      }

      id = R.id.tv_room;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;
      return new ItemDeviceManageGridBinding(container, configIcon, deviceIcon, selectCheckBox,
          deviceName, onlineStatus, roomName, container);
    }
    // Reached only by a break: if the first five lookups succeed and tv_room is absent, id is
    // R.id.tv_room and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
