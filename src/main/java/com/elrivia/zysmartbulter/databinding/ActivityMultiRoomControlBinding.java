/*
 * Wraps the multi-room control screen's view tree so callers reach its views through typed fields.
 * inflate builds the layout and hands the root to bind. bind finds each required child by id,
 * wraps the two included sub-layouts in their own binding objects, and passes everything to the
 * private constructor. Five public fields are second names for views already held by other fields.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;
import com.elrivia.zysmartbulter.widget.MyXBanner;

public final class ActivityMultiRoomControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout containerFl;

  @NonNull
  public final CardView deviceContainerCv;

  @NonNull
  public final LayoutNoDataImageBinding emptyNoteCl;

  @NonNull
  public final TextView roomLocationTv;

  @NonNull
  public final MyXBanner tabBarXb;

  @NonNull
  public final LayoutNavBarControlBinding topToolbarTb;

  // Further names the screens use for views above (same objects).
  @NonNull
  public final MyXBanner tabBar;

  @NonNull
  public final TextView roomLocation;

  @NonNull
  public final LayoutNoDataImageBinding emptyNote;

  @NonNull
  public final CardView deviceContainer;

  @NonNull
  public final LayoutNavBarControlBinding topToolbar;

  private ActivityMultiRoomControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull FrameLayout containerFl,
      @NonNull CardView deviceContainerCv, @NonNull LayoutNoDataImageBinding emptyNoteCl,
      @NonNull TextView roomLocationTv, @NonNull MyXBanner tabBarXb,
      @NonNull LayoutNavBarControlBinding topToolbarTb) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.containerFl = containerFl;
    this.deviceContainerCv = deviceContainerCv;
    this.emptyNoteCl = emptyNoteCl;
    this.roomLocationTv = roomLocationTv;
    this.tabBarXb = tabBarXb;
    this.topToolbarTb = topToolbarTb;
    // The alias fields get the very same references, so a listener or text set through tabBar is
    // seen through tabBarXb and the other way round.
    this.tabBar = tabBarXb;
    this.roomLocation = roomLocationTv;
    this.emptyNote = emptyNoteCl;
    this.deviceContainer = deviceContainerCv;
    this.topToolbar = topToolbarTb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiRoomControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiRoomControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root's layout params are built, but never lets the inflater
    // attach; attaching is done by hand below. When attachToParent is true, parent must be
    // non-null, or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_multi_room_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiRoomControlBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id always holds the lookup in progress, so after a break it names the first missing view.
    // Example: if device_container_cv is absent, the block exits with id equal to
    // R.id.device_container_cv, and the later views are never checked even if they are missing
    // too.
    missingId: {
      // Casts without a check: a root that is not a ConstraintLayout fails here with a
      // ClassCastException, before any id lookup.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.container_fl;
      FrameLayout containerFl = ViewBindings.findChildViewById(rootView, id);
      if (containerFl == null) {
        break missingId;
      }

      id = R.id.device_container_cv;
      CardView deviceContainerCv = ViewBindings.findChildViewById(rootView, id);
      if (deviceContainerCv == null) {
        break missingId;
      }

      id = R.id.empty_note_cl;
      View emptyNoteCl = ViewBindings.findChildViewById(rootView, id);
      if (emptyNoteCl == null) {
        break missingId;
      }
      LayoutNoDataImageBinding binding_emptyNoteCl = LayoutNoDataImageBinding.bind(emptyNoteCl);

      id = R.id.room_location_tv;
      TextView roomLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (roomLocationTv == null) {
        break missingId;
      }

      id = R.id.tab_bar_xb;
      MyXBanner tabBarXb = ViewBindings.findChildViewById(rootView, id);
      if (tabBarXb == null) {
        break missingId;
      }

      id = R.id.top_toolbar_tb;
      View topToolbarTb = ViewBindings.findChildViewById(rootView, id);
      if (topToolbarTb == null) {
        break missingId;
      }
      LayoutNavBarControlBinding binding_topToolbarTb = LayoutNavBarControlBinding.bind(topToolbarTb);

      return new ActivityMultiRoomControlBinding((ConstraintLayout) rootView, rootLayout, containerFl,
          deviceContainerCv, binding_emptyNoteCl, roomLocationTv, tabBarXb, binding_topToolbarTb);
    }
    // Reached only through a break. Turns the numeric id into its resource name and reports it as
    // a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
