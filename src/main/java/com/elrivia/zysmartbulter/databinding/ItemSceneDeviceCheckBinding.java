/*
 * Wraps the item_scene_device_check layout, a ConstraintLayout row with six required children: a
 * device icon, two name texts, a source text, a CheckBox and a NonSwipeableSwitch. inflate builds
 * the tree, and bind resolves the children in a fixed order, throwing on the first absent one. The
 * container field is the root layout itself, so getRoot and container return the same object.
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
import com.elrivia.zysmartbulter.widget.NonSwipeableSwitch;

public final class ItemSceneDeviceCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fromTv;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final CheckBox selectCb;

  @NonNull
  public final NonSwipeableSwitch switchSb;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvRoom;

  /**
   * Holds the root layout, not a child, so setting listeners or padding on it affects the whole
   * row.
   */
  @NonNull
  public final ConstraintLayout container;

  private ItemSceneDeviceCheckBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fromTv,
      @NonNull ImageView ivDeviceIcon, @NonNull CheckBox selectCb,
      @NonNull NonSwipeableSwitch switchSb, @NonNull TextView tvDeviceName,
      @NonNull TextView tvRoom, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.fromTv = fromTv;
    this.ivDeviceIcon = ivDeviceIcon;
    this.selectCb = selectCb;
    this.switchSb = switchSb;
    this.tvDeviceName = tvDeviceName;
    this.tvRoom = tvRoom;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneDeviceCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_scene_device_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneDeviceCheckBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.from_tv;
      TextView fromTv = ViewBindings.findChildViewById(rootView, id);
      if (fromTv == null) {
        break missingId;
      }

      id = R.id.iv_device_icon;
      ImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.select_cb;
      // The CheckBox and the switch are separate required children, and the binding adds no link
      // between their checked states.
      CheckBox selectCb = ViewBindings.findChildViewById(rootView, id);
      if (selectCb == null) {
        break missingId;
      }

      id = R.id.switch_sb;
      NonSwipeableSwitch switchSb = ViewBindings.findChildViewById(rootView, id);
      if (switchSb == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_room;
      TextView tvRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvRoom == null) {
        break missingId;
      }

      // No lookup is made here: container is the cast root, so it can never be the missing id. A
      // root that is not a ConstraintLayout throws ClassCastException at this point.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // rootView and container both receive the same ConstraintLayout reference.
      return new ItemSceneDeviceCheckBinding((ConstraintLayout) rootView, fromTv, ivDeviceIcon,
          selectCb, switchSb, tvDeviceName, tvRoom, container);
    }
    // id names the last child tried, for example tv_room if the five before it all resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
