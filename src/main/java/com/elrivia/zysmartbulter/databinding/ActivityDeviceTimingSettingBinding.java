/*
 * Gives typed access to the activity_device_timing_setting layout: three WheelView pickers in a
 * LinearLayoutCompat, a note TextView, a RecyclerView, a remove Button and an included navigation
 * bar on a ConstraintLayout root. bind is the only place where views are resolved, and both
 * inflate overloads end there. It checks eight ids in alphabetical order and stops at the first
 * one that is absent. Alias fields such as hourPickerView and removeButton are filled from the
 * same constructor arguments as hourPickWv and removeBtn.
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

public final class ActivityDeviceTimingSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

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
  public final LayoutNavBarBinding topToolbarTb;

  // Further names the screens use for views above (same objects).
  @NonNull
  public final LayoutNavBarBinding navBar;

  @NonNull
  public final WheelView hourPickerView;

  @NonNull
  public final WheelView minutePickerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button removeButton;

  /**
   * Private, so instances come only from bind. Every field is non-null once an instance exists.
   */
  private ActivityDeviceTimingSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull WheelView hourPickWv,
      @NonNull WheelView minutePickWv, @NonNull RecyclerView recyclerRv,
      @NonNull Button removeBtn, @NonNull WheelView secondPickWv, @NonNull TextView timeNoteTv,
      @NonNull LinearLayoutCompat timePickLlc, @NonNull LayoutNavBarBinding topToolbarTb) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.hourPickWv = hourPickWv;
    this.minutePickWv = minutePickWv;
    this.recyclerRv = recyclerRv;
    this.removeBtn = removeBtn;
    this.secondPickWv = secondPickWv;
    this.timeNoteTv = timeNoteTv;
    this.timePickLlc = timePickLlc;
    this.topToolbarTb = topToolbarTb;
    this.navBar = topToolbarTb;
    this.hourPickerView = hourPickWv;
    this.minutePickerView = minutePickWv;
    this.recyclerView = recyclerRv;
    this.removeButton = removeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceTimingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no LayoutParams from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceTimingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_device_timing_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceTimingSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This runs before id is first assigned. If the root is not a ConstraintLayout, it throws
      // ClassCastException, and the missing-id path that reads id is never reached.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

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

      // If remove_btn is present but second_pick_wv is absent, id still holds R.id.second_pick_wv
      // at the break, and the message names second_pick_wv.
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
      View topToolbarTb = ViewBindings.findChildViewById(rootView, id);
      if (topToolbarTb == null) {
        break missingId;
      }
      // The included toolbar is found as a plain View and handed to LayoutNavBarBinding.bind to
      // build the nested binding.
      LayoutNavBarBinding binding_topToolbarTb = LayoutNavBarBinding.bind(topToolbarTb);

      // rootView is passed twice, once as the root and once as clContent, so those two fields
      // share one object.
      return new ActivityDeviceTimingSettingBinding((ConstraintLayout) rootView, clContent,
          hourPickWv, minutePickWv, recyclerRv, removeBtn, secondPickWv, timeNoteTv, timePickLlc,
          binding_topToolbarTb);
    }
    // This is reached only by a break above. It converts the failing id into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
