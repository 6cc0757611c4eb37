/*
 * Binds the fragment_user_center layout, whose root is a NestedScrollView holding a user-info
 * ConstraintLayout, a head ImageView and eight TextViews. inflate produces the tree, and bind
 * resolves each id in turn, throwing an exception that names the first one missing. The head image
 * is published under two field names, headIcon and ivHeadIcon, which the constructor sets to the
 * same object.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;

public final class FragmentUserCenterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Bound from R.id.cl_user_info. The field name does not follow the id, so trace it through bind
   * rather than by name.
   */
  @NonNull
  public final ConstraintLayout userInfoLayout;

  /**
   * Bound from R.id.iv_head_icon, and also reachable as ivHeadIcon.
   */
  @NonNull
  public final ImageView headIcon;

  /**
   * The TextViews from here on come from ids with the tv_ prefix, for example R.id.tv_contact_us
   * for contactUs.
   */
  @NonNull
  public final TextView contactUs;

  @NonNull
  public final TextView deviceEnergy;

  @NonNull
  public final TextView deviceManage;

  @NonNull
  public final TextView deviceShare;

  @NonNull
  public final TextView helpCenter;

  @NonNull
  public final TextView legalInformation;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView systemSetting;

  // Further names the screens use for views above (same objects).
  @NonNull
  public final ImageView ivHeadIcon;

  /**
   * Private, so every instance comes from bind with all ten views already found. Eight parameters
   * are TextViews, so argument order in bind decides which field gets which view.
   */
  private FragmentUserCenterBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout userInfoLayout, @NonNull ImageView headIcon,
      @NonNull TextView contactUs, @NonNull TextView deviceEnergy, @NonNull TextView deviceManage,
      @NonNull TextView deviceShare, @NonNull TextView helpCenter,
      @NonNull TextView legalInformation, @NonNull TextView nickName,
      @NonNull TextView systemSetting) {
    this.rootView = rootView;
    this.userInfoLayout = userInfoLayout;
    this.headIcon = headIcon;
    this.contactUs = contactUs;
    this.deviceEnergy = deviceEnergy;
    this.deviceManage = deviceManage;
    this.deviceShare = deviceShare;
    this.helpCenter = helpCenter;
    this.legalInformation = legalInformation;
    this.nickName = nickName;
    this.systemSetting = systemSetting;
    // ivHeadIcon is not a separate lookup; it reuses the view found for R.id.iv_head_icon, so no
    // second id can be reported as missing.
    this.ivHeadIcon = headIcon;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to shape LayoutParams. With attachToRoot false, the call returns the
    // NestedScrollView root itself, which bind needs.
    View root = inflater.inflate(R.layout.fragment_user_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCenterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; the last tried id is reported below.
    int id;
    // Ten lookups run in field order. If cl_user_info is missing, the message names cl_user_info
    // even when later views such as tv_nick_name are also absent, because those are never
    // searched.
    missingId: {
      id = R.id.cl_user_info;
      ConstraintLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.iv_head_icon;
      ImageView headIcon = ViewBindings.findChildViewById(rootView, id);
      if (headIcon == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.tv_device_energy;
      TextView deviceEnergy = ViewBindings.findChildViewById(rootView, id);
      if (deviceEnergy == null) {
        break missingId;
      }

      id = R.id.tv_device_manage;
      TextView deviceManage = ViewBindings.findChildViewById(rootView, id);
      if (deviceManage == null) {
        break missingId;
      }

      id = R.id.tv_device_share;
      TextView deviceShare = ViewBindings.findChildViewById(rootView, id);
      if (deviceShare == null) {
        break missingId;
      }

      id = R.id.tv_help_center;
      TextView helpCenter = ViewBindings.findChildViewById(rootView, id);
      if (helpCenter == null) {
        break missingId;
      }

      id = R.id.tv_legal_information;
      TextView legalInformation = ViewBindings.findChildViewById(rootView, id);
      if (legalInformation == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.tv_system_setting;
      TextView systemSetting = ViewBindings.findChildViewById(rootView, id);
      if (systemSetting == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; any other root type throws
      // ClassCastException.
      return new FragmentUserCenterBinding((NestedScrollView) rootView, userInfoLayout, headIcon,
          contactUs, deviceEnergy, deviceManage, deviceShare, helpCenter, legalInformation,
          nickName, systemSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
