/*
 * Binds the activity_scene_timing layout, exposing three WheelView pickers, their
 * LinearLayoutCompat container, a list, a remove button, a note text and the included navigation
 * bar. inflate builds the tree and hands its root to bind. bind casts the root, resolves each
 * required child in a fixed order and throws with the resource name of the first one that is
 * absent. contentLayout is not a child lookup but the root itself, so it and getRoot() return the
 * same object.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.elrivia.zysmartbulter.R;

public final class ActivitySceneTimingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final WheelView hourPickWv;

  @NonNull
  public final WheelView minutePickWv;

  @NonNull
  public final RecyclerView recyclerRv;

  @NonNull
  public final Button removeBtn;

  @NonNull
  public final WheelView secondPickWv;

  @NonNull
  public final TextView timeNoteTv;

  @NonNull
  public final LinearLayoutCompat timePickLlc;

  @NonNull
  public final LayoutNavBarBinding topToolbar;

  private ActivitySceneTimingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull WheelView hourPickWv,
      @NonNull WheelView minutePickWv, @NonNull RecyclerView recyclerRv,
      @NonNull Button removeBtn, @NonNull WheelView secondPickWv, @NonNull TextView timeNoteTv,
      @NonNull LinearLayoutCompat timePickLlc, @NonNull LayoutNavBarBinding topToolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.hourPickWv = hourPickWv;
    this.minutePickWv = minutePickWv;
    this.recyclerRv = recyclerRv;
    this.removeBtn = removeBtn;
    this.secondPickWv = secondPickWv;
    this.timeNoteTv = timeNoteTv;
    this.timePickLlc = timePickLlc;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, which is also the object held in contentLayout.
    return rootView;
  }

  @NonNull
  public static ActivitySceneTimingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately by addView, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_scene_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneTimingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked; once this passes, the identical cast at
      // the constructor call cannot fail.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The three wheels are checked hour, minute, then second-independent order: the second wheel
      // is checked after the list and remove button, so a layout missing both remove_btn and
      // second_pick_wv reports remove_btn.
      id = R.id.hour_pick_wv;
      WheelView hourPickWv = ViewBindings.findChildViewById(rootView, id);
      if (hourPickWv == null) {
        break missingId;
      }

      id = R.id.minute_pick_wv;
      WheelView minutePickWv = ViewBindings.findChildViewById(rootView, id);
      if (minutePickWv == null) {
        break missingId;
      }

      id = R.id.recycler_rv;
      RecyclerView recyclerRv = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRv == null) {
        break missingId;
      }

      id = R.id.remove_btn;
      Button removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      id = R.id.second_pick_wv;
      WheelView secondPickWv = ViewBindings.findChildViewById(rootView, id);
      if (secondPickWv == null) {
        break missingId;
      }

      id = R.id.time_note_tv;
      TextView timeNoteTv = ViewBindings.findChildViewById(rootView, id);
      if (timeNoteTv == null) {
        break missingId;
      }

      id = R.id.time_pick_llc;
      LinearLayoutCompat timePickLlc = ViewBindings.findChildViewById(rootView, id);
      if (timePickLlc == null) {
        break missingId;
      }

      id = R.id.top_toolbar_tb;
      View topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }
      // Wrapping the include's root gives typed access to the navigation bar's own children; an
      // exception thrown inside this call propagates out of bind unchanged.
      LayoutNavBarBinding binding_topToolbar = LayoutNavBarBinding.bind(topToolbar);

      // The root appears twice, once as rootView and once as contentLayout, because both fields
      // point to the same view.
      return new ActivitySceneTimingBinding((ConstraintLayout) rootView, contentLayout,
          hourPickWv, minutePickWv, recyclerRv, removeBtn, secondPickWv, timeNoteTv, timePickLlc,
          binding_topToolbar);
    }
    // Reached only by a break; id holds the last assigned value, for example a message ending in
    // :id/time_pick_llc when that container is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
