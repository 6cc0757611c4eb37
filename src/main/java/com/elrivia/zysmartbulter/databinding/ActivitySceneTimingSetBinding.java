/*
 * Binds the activity_scene_timing_set layout: a floating add button, a ClockView, half-day and
 * time texts, a LinearLayoutCompat, a list and the included navigation bar. inflate creates the
 * view tree and delegates to bind. bind checks every required child in a fixed order and either
 * builds the binding or throws, naming the first missing id. References are assigned once in the
 * private constructor and never reassigned.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elrivia.zysmartbulter.R;
import com.elrivia.zysmartbulter.widget.ClockView;

public final class ActivitySceneTimingSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addFab;

  /**
   * This view is not looked up by id; it is the root view cast to ConstraintLayout, so it is
   * identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ClockView clockCv;

  @NonNull
  public final TextView dayHalfTv;

  @NonNull
  public final RecyclerView recyclerRv;

  @NonNull
  public final LinearLayoutCompat timeLlc;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final LayoutNavBarBinding topToolbar;

  private ActivitySceneTimingSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addFab, @NonNull ConstraintLayout contentLayout,
      @NonNull ClockView clockCv, @NonNull TextView dayHalfTv, @NonNull RecyclerView recyclerRv,
      @NonNull LinearLayoutCompat timeLlc, @NonNull TextView timeTv,
      @NonNull LayoutNavBarBinding topToolbar) {
    this.rootView = rootView;
    this.addFab = addFab;
    this.contentLayout = contentLayout;
    this.clockCv = clockCv;
    this.dayHalfTv = dayHalfTv;
    this.recyclerRv = recyclerRv;
    this.timeLlc = timeLlc;
    this.timeTv = timeTv;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneTimingSetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneTimingSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the view is added afterwards,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_scene_timing_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneTimingSetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.add_fab;
      FloatingActionButton addFab = ViewBindings.findChildViewById(rootView, id);
      if (addFab == null) {
        break missingId;
      }

      // The cast comes after the add button lookup, so with a non-ConstraintLayout root, a missing
      // add_fab is reported first; otherwise this line throws ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Because each check breaks on the first null, a layout lacking both clock_cv and time_tv
      // reports only clock_cv.
      id = R.id.clock_cv;
      ClockView clockCv = ViewBindings.findChildViewById(rootView, id);
      if (clockCv == null) {
        break missingId;
      }

      id = R.id.day_half_tv;
      TextView dayHalfTv = ViewBindings.findChildViewById(rootView, id);
      if (dayHalfTv == null) {
        break missingId;
      }

      id = R.id.recycler_rv;
      RecyclerView recyclerRv = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRv == null) {
        break missingId;
      }

      id = R.id.time_llc;
      LinearLayoutCompat timeLlc = ViewBindings.findChildViewById(rootView, id);
      if (timeLlc == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.top_toolbar_tb;
      View topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }
      // Only the include's root is found here; LayoutNavBarBinding.bind turns it into a typed
      // binding for the toolbar's own children.
      LayoutNavBarBinding binding_topToolbar = LayoutNavBarBinding.bind(topToolbar);

      // rootView is cast again here; this cannot fail, since the same cast already succeeded for
      // contentLayout.
      return new ActivitySceneTimingSetBinding((ConstraintLayout) rootView, addFab, contentLayout,
          clockCv, dayHalfTv, recyclerRv, timeLlc, timeTv, binding_topToolbar);
    }
    // id holds the failing lookup's value, so the message reads Missing required view with ID:
    // followed by a name of the form package:id/time_llc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
