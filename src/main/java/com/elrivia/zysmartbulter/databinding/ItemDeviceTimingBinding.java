/*
 * Gives typed access to the seven views of the item_device_timing layout, whose root is a
 * CardView. inflate creates the tree unattached, adds it to the parent only when asked, and hands
 * the root to bind. bind searches the root for each id in turn, stops at the first absent one and
 * throws with that id's resource name, so a returned object has every field set. No field here is
 * a second name for another.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;
import com.elrivia.zysmartbulter.widget.NonSwipeableSwitch;

public final class ItemDeviceTimingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button detailButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayoutCompat leftLayout;

  @NonNull
  public final TextView modeDescText;

  @NonNull
  public final NonSwipeableSwitch timingSwitch;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView weekText;

  private ItemDeviceTimingBinding(@NonNull CardView rootView, @NonNull Button detailButton,
      @NonNull ImageView icon, @NonNull LinearLayoutCompat leftLayout,
      @NonNull TextView modeDescText, @NonNull NonSwipeableSwitch timingSwitch,
      @NonNull TextView timeText, @NonNull TextView weekText) {
    this.rootView = rootView;
    this.detailButton = detailButton;
    this.icon = icon;
    this.leftLayout = leftLayout;
    this.modeDescText = modeDescText;
    this.timingSwitch = timingSwitch;
    this.timeText = timeText;
    this.weekText = weekText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the CardView root itself; the manual addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_device_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceTimingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and id is set before each one so that a break leaves it naming
      // the view that was missing.
      id = R.id.detail_btn;
      Button detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.left_llc;
      LinearLayoutCompat leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.mode_desc_tv;
      TextView modeDescText = ViewBindings.findChildViewById(rootView, id);
      if (modeDescText == null) {
        break missingId;
      }

      // The result is cast to NonSwipeableSwitch on assignment, so a view with this id but of
      // another class throws ClassCastException instead of breaking out.
      id = R.id.switch_sb;
      NonSwipeableSwitch timingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (timingSwitch == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.week_tv;
      TextView weekText = ViewBindings.findChildViewById(rootView, id);
      if (weekText == null) {
        break missingId;
      }

      // The root is cast to CardView, matching getRoot's return type; another root class throws
      // ClassCastException.
      return new ItemDeviceTimingBinding((CardView) rootView, detailButton, icon, leftLayout,
          modeDescText, timingSwitch, timeText, weekText);
    }
    // Example: if detail_btn, icon_iv and left_llc are found but mode_desc_tv is not, id is
    // R.id.mode_desc_tv and its full resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
