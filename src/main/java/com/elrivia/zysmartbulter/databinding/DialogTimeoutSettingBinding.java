/*
 * Binds the dialog_timeout_setting layout to ten views: two LinearLayoutCompat containers, an
 * ImageButton, hour, minute and title TextViews, a plain View, a RadioGroup and two RadioButtons.
 * inflate creates the view tree, bind checks all ten ids in a fixed order, and the private
 * constructor stores the views. durationLayout, helpButton and operationGroup are second names for
 * durationLlc, helpIb and operationRg, so any change through either name reaches one view.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;

public final class DialogTimeoutSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat durationLlc;

  @NonNull
  public final ImageButton helpIb;

  @NonNull
  public final TextView hourTv;

  @NonNull
  public final View line;

  @NonNull
  public final TextView minuteTv;

  @NonNull
  public final RadioButton notifyRb;

  @NonNull
  public final LinearLayoutCompat operationLlc;

  @NonNull
  public final RadioGroup operationRg;

  @NonNull
  public final RadioButton stopRb;

  @NonNull
  public final TextView titleTv;

  // Further names the screens use for views above (same objects).
  @NonNull
  public final LinearLayoutCompat durationLayout;

  @NonNull
  public final ImageButton helpButton;

  @NonNull
  public final RadioGroup operationGroup;

  /**
   * Takes the ten checked views in bind's lookup order; the three alias assignments at the end
   * reuse arguments instead of making new lookups.
   */
  private DialogTimeoutSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat durationLlc, @NonNull ImageButton helpIb,
      @NonNull TextView hourTv, @NonNull View line, @NonNull TextView minuteTv,
      @NonNull RadioButton notifyRb, @NonNull LinearLayoutCompat operationLlc,
      @NonNull RadioGroup operationRg, @NonNull RadioButton stopRb, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.durationLlc = durationLlc;
    this.helpIb = helpIb;
    this.hourTv = hourTv;
    this.line = line;
    this.minuteTv = minuteTv;
    this.notifyRb = notifyRb;
    this.operationLlc = operationLlc;
    this.operationRg = operationRg;
    this.stopRb = stopRb;
    this.titleTv = titleTv;
    this.durationLayout = durationLlc;
    this.helpButton = helpIb;
    this.operationGroup = operationRg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeoutSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; the parent only shapes its layout params. addView below
    // runs only when attachToParent is true, and there a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_timeout_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeoutSettingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The ten lookups run in declaration order from duration_llc to tv_title, and the first
      // absent id stops the rest. A layout lacking hour_tv and stop_rb reports hour_tv and never
      // checks minute_tv onwards.
      id = R.id.duration_llc;
      LinearLayoutCompat durationLlc = ViewBindings.findChildViewById(rootView, id);
      if (durationLlc == null) {
        break missingId;
      }

      id = R.id.help_ib;
      ImageButton helpIb = ViewBindings.findChildViewById(rootView, id);
      if (helpIb == null) {
        break missingId;
      }

      id = R.id.hour_tv;
      TextView hourTv = ViewBindings.findChildViewById(rootView, id);
      if (hourTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.minute_tv;
      TextView minuteTv = ViewBindings.findChildViewById(rootView, id);
      if (minuteTv == null) {
        break missingId;
      }

      id = R.id.notify_rb;
      RadioButton notifyRb = ViewBindings.findChildViewById(rootView, id);
      if (notifyRb == null) {
        break missingId;
      }

      id = R.id.operation_llc;
      LinearLayoutCompat operationLlc = ViewBindings.findChildViewById(rootView, id);
      if (operationLlc == null) {
        break missingId;
      }

      // The RadioGroup is bound independently of the two RadioButtons; bind only checks that each
      // id resolves to a view.
      id = R.id.operation_rg;
      RadioGroup operationRg = ViewBindings.findChildViewById(rootView, id);
      if (operationRg == null) {
        break missingId;
      }

      id = R.id.stop_rb;
      RadioButton stopRb = ViewBindings.findChildViewById(rootView, id);
      if (stopRb == null) {
        break missingId;
      }

      // titleTv is filled from the tv_title id, so an error for it names tv_title.
      id = R.id.tv_title;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all ten views were found; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new DialogTimeoutSettingBinding((ConstraintLayout) rootView, durationLlc, helpIb,
          hourTv, line, minuteTv, notifyRb, operationLlc, operationRg, stopRb, titleTv);
    }
    // getResourceName resolves the id left by the failing check into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
