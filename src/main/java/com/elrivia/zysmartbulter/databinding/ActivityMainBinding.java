/*
 * Holds typed references to the main screen's views: a drawer root, an XBanner background, a scene
 * image, a running-device panel with its count and image, a device RecyclerView, an included main
 * nav bar, labels, a voice panel and a version label. inflate builds the layout and passes it to
 * bind. bind resolves each required child by id in turn and stops at the first missing one with an
 * error that names it. The constructor also assigns each of ten views to a second field, so two
 * names refer to one object.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stx.xhb.androidx.XBanner;
import com.elrivia.zysmartbulter.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The same DrawerLayout object as drawerLayout and drawer; bind passes the root for all three.
   */
  @NonNull
  private final DrawerLayout rootDrawer;

  @NonNull
  public final XBanner bannerBg;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivScene;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final ConstraintLayout runningDeviceCl;

  @NonNull
  public final ImageView runningDeviceIv;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final LayoutNavBarMainBinding layoutNavBar;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ConstraintLayout voiceCl;

  @NonNull
  public final ImageView voiceIv;

  @NonNull
  public final TextView versionTv;

  // Further names the screens use for views above (same objects).
  @NonNull
  public final XBanner banner;

  @NonNull
  public final RecyclerView deviceRv;

  @NonNull
  public final LayoutNavBarMainBinding navBar;

  @NonNull
  public final ImageView runningAnimIv;

  @NonNull
  public final ConstraintLayout runningDeviceView;

  @NonNull
  public final TextView runningNumTv;

  @NonNull
  public final ImageView sceneIv;

  @NonNull
  public final ConstraintLayout voiceView;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final FrameLayout drawerContent;

  private ActivityMainBinding(@NonNull DrawerLayout rootDrawer, @NonNull XBanner bannerBg,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivScene, @NonNull ConstraintLayout llContainer, @NonNull TextView numberTv,
      @NonNull ConstraintLayout runningDeviceCl, @NonNull ImageView runningDeviceIv,
      @NonNull RecyclerView rvDevices, @NonNull LayoutNavBarMainBinding layoutNavBar,
      @NonNull TextView tvLabel, @NonNull TextView tvTips, @NonNull ConstraintLayout voiceCl,
      @NonNull ImageView voiceIv, @NonNull TextView versionTv) {
    this.rootDrawer = rootDrawer;
    this.bannerBg = bannerBg;
    this.drawerLayout = drawerLayout;
    this.flContainer = flContainer;
    this.ivScene = ivScene;
    this.llContainer = llContainer;
    this.numberTv = numberTv;
    this.runningDeviceCl = runningDeviceCl;
    this.runningDeviceIv = runningDeviceIv;
    this.rvDevices = rvDevices;
    this.layoutNavBar = layoutNavBar;
    this.tvLabel = tvLabel;
    this.tvTips = tvTips;
    this.voiceCl = voiceCl;
    this.voiceIv = voiceIv;
    this.versionTv = versionTv;
    // Each alias gets the same reference as its primary field, so state set through one name is
    // seen through the other.
    this.banner = bannerBg;
    this.deviceRv = rvDevices;
    this.navBar = layoutNavBar;
    this.runningAnimIv = runningDeviceIv;
    this.runningDeviceView = runningDeviceCl;
    this.runningNumTv = numberTv;
    this.sceneIv = ivScene;
    this.voiceView = voiceCl;
    this.drawer = drawerLayout;
    this.drawerContent = flContainer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootDrawer;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller must place the returned DrawerLayout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; it is added explicitly below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // Lookups run in a fixed order, and the first missing id ends the block, so later views are
    // not checked.
    missingId: {
      // The banner is found under the bg_view id, which differs from both field names, so renaming
      // the view id means changing it here.
      id = R.id.bg_view;
      XBanner bannerBg = ViewBindings.findChildViewById(rootView, id);
      if (bannerBg == null) {
        break missingId;
      }

      // The root itself is the drawer and needs no lookup; a root that is not a DrawerLayout
      // throws ClassCastException here, after the banner check has passed.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_scene;
      ImageView ivScene = ViewBindings.findChildViewById(rootView, id);
      if (ivScene == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ConstraintLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.running_device_cl;
      ConstraintLayout runningDeviceCl = ViewBindings.findChildViewById(rootView, id);
      if (runningDeviceCl == null) {
        break missingId;
      }

      id = R.id.running_device_iv;
      ImageView runningDeviceIv = ViewBindings.findChildViewById(rootView, id);
      if (runningDeviceIv == null) {
        break missingId;
      }

      id = R.id.rv_devices;
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      // The main nav bar is found by the same top_toolbar_tb id that other screens use for their
      // nav bar, but here it is wrapped in LayoutNavBarMainBinding.
      id = R.id.top_toolbar_tb;
      View layoutNavBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavBar == null) {
        break missingId;
      }
      LayoutNavBarMainBinding binding_layoutNavBar = LayoutNavBarMainBinding.bind(layoutNavBar);

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.voice_cl;
      ConstraintLayout voiceCl = ViewBindings.findChildViewById(rootView, id);
      if (voiceCl == null) {
        break missingId;
      }

      id = R.id.voice_iv;
      ImageView voiceIv = ViewBindings.findChildViewById(rootView, id);
      if (voiceIv == null) {
        break missingId;
      }

      id = R.id.version_tv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // The root is passed twice, once as rootDrawer and once as drawerLayout, so getRoot and
      // drawerLayout return one object.
      return new ActivityMainBinding((DrawerLayout) rootView, bannerBg, drawerLayout, flContainer,
          ivScene, llContainer, numberTv, runningDeviceCl, runningDeviceIv, rvDevices,
          binding_layoutNavBar, tvLabel, tvTips, voiceCl, voiceIv, versionTv);
    }
    // id still holds the id of the lookup that failed, so the message names the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
