/*
 * Wraps the item_room_device layout, a ConstraintLayout row with an icon, four text fields and a
 * NonSwipeableSwitch, all seven required. inflate feeds a newly inflated tree to bind, which looks
 * the children up in a fixed order and fails on the first absent one. The constructor also fills
 * six more public fields with the same view objects under other names. Code using either name
 * therefore touches one view, and a change made through one is seen through the other.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;
import com.elrivia.zysmartbulter.widget.NonSwipeableSwitch;

public final class ItemRoomDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fromTv;

  @NonNull
  public final ImageFilterView ivIcon;

  @NonNull
  public final TextView powerTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final NonSwipeableSwitch switchSb;

  @NonNull
  public final TextView titleTv;

  // Further names the screens use for views above (same objects).
  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvShareUser;

  @NonNull
  public final NonSwipeableSwitch deviceSwitch;

  @NonNull
  public final TextView countdownView;

  @NonNull
  public final TextView timerView;

  /**
   * Takes only the seven looked-up views; the alias fields are not parameters and always mirror
   * them.
   */
  private ItemRoomDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fromTv,
      @NonNull ImageFilterView ivIcon, @NonNull TextView powerTv, @NonNull TextView statusTv,
      @NonNull TextView subTitleTv, @NonNull NonSwipeableSwitch switchSb,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.fromTv = fromTv;
    this.ivIcon = ivIcon;
    this.powerTv = powerTv;
    this.statusTv = statusTv;
    this.subTitleTv = subTitleTv;
    this.switchSb = switchSb;
    this.titleTv = titleTv;
    // The pairs are: tvRoom is titleTv, tvDeviceName is subTitleTv, tvShareUser is fromTv,
    // deviceSwitch is switchSb, countdownView is statusTv and timerView is powerTv. Renaming or
    // swapping a layout child changes what both names show.
    this.tvRoom = titleTv;
    this.tvDeviceName = subTitleTv;
    this.tvShareUser = fromTv;
    this.deviceSwitch = switchSb;
    this.countdownView = statusTv;
    this.timerView = powerTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_room_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomDeviceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.from_tv;
      TextView fromTv = ViewBindings.findChildViewById(rootView, id);
      if (fromTv == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageFilterView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Lookup order decides which id is reported. If from_tv and iv_icon exist but power_tv and
      // title_tv are both missing, id is still power_tv at the break and the message names it.
      id = R.id.power_tv;
      TextView powerTv = ViewBindings.findChildViewById(rootView, id);
      if (powerTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.sub_title_tv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.switch_sb;
      NonSwipeableSwitch switchSb = ViewBindings.findChildViewById(rootView, id);
      if (switchSb == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, matching the return type of
      // getRoot.
      return new ItemRoomDeviceBinding((ConstraintLayout) rootView, fromTv, ivIcon, powerTv,
          statusTv, subTitleTv, switchSb, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
