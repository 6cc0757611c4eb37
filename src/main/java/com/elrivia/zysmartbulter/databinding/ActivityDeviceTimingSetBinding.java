/*
 * Gives typed access to the activity_device_timing_set layout: a floating add button, a ClockView
 * with time and day-half text, a RecyclerView in a LinearLayoutCompat area and an included
 * navigation bar. Both inflate overloads create the tree detached and pass it to bind. bind looks
 * up seven ids in turn and either builds the binding or throws a NullPointerException naming the
 * first id it misses. Several views can be reached under two field names that point at one object,
 * and clContent is the root view itself.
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

public final class ActivityDeviceTimingSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addFab;

  @NonNull
  public final ConstraintLayout clContent;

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
  public final LayoutNavBarBinding topToolbarTb;

  // Further names the screens use for views above (same objects).
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ClockView clockView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LayoutNavBarBinding navBar;

  @NonNull
  public final TextView dayHalfText;

  private ActivityDeviceTimingSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addFab, @NonNull ConstraintLayout clContent,
      @NonNull ClockView clockCv, @NonNull TextView dayHalfTv, @NonNull RecyclerView recyclerRv,
      @NonNull LinearLayoutCompat timeLlc, @NonNull TextView timeTv,
      @NonNull LayoutNavBarBinding topToolbarTb) {
    this.rootView = rootView;
    this.addFab = addFab;
    this.clContent = clContent;
    this.clockCv = clockCv;
    this.dayHalfTv = dayHalfTv;
    this.recyclerRv = recyclerRv;
    this.timeLlc = timeLlc;
    this.timeTv = timeTv;
    this.topToolbarTb = topToolbarTb;
    // Each alias is assigned from the same parameter as its primary field, so recyclerView and
    // recyclerRv, clockView and clockCv, timeText and timeTv, navBar and topToolbarTb, and
    // dayHalfText and dayHalfTv each refer to one object.
    this.recyclerView = recyclerRv;
    this.clockView = clockCv;
    this.timeText = timeTv;
    this.navBar = topToolbarTb;
    this.dayHalfText = dayHalfTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceTimingSetBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand with no parent. The root's layout_ attributes then have no parent to build
    // LayoutParams from, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceTimingSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens by hand on the next lines, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_timing_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceTimingSetBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path.
    // There, id still holds the id of the lookup that came back null.
    missingId: {
      id = R.id.add_fab;
      FloatingActionButton addFab = ViewBindings.findChildViewById(rootView, id);
      if (addFab == null) {
        break missingId;
      }

      // A root of any other type fails here with ClassCastException, not with the missing-id
      // message.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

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
      View topToolbarTb = ViewBindings.findChildViewById(rootView, id);
      if (topToolbarTb == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and wrapped by LayoutNavBarBinding.bind, so its own
      // children are resolved by the nested binding.
      LayoutNavBarBinding binding_topToolbarTb = LayoutNavBarBinding.bind(topToolbarTb);

      return new ActivityDeviceTimingSetBinding((ConstraintLayout) rootView, addFab, clContent,
          clockCv, dayHalfTv, recyclerRv, timeLlc, timeTv, binding_topToolbarTb);
    }
    // getResourceName turns the numeric id back into a name of the form ...:id/time_tv. The
    // exception therefore names the view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
