/*
 * Binds item_device_energy, a ConstraintLayout root with a divider view and two TextViews, one for
 * a title and one for a value. inflate builds the tree and hands its root to bind. bind finds the
 * three ids in order and either returns the binding or throws an exception naming the first
 * missing id.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;

public final class ItemDeviceEnergyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with the id divider_v satisfies bind.
   */
  @NonNull
  public final View divider;

  /**
   * Bound from R.id.title_tv.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Bound from R.id.value_tv.
   */
  @NonNull
  public final TextView valueText;

  private ItemDeviceEnergyBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.divider = divider;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the ConstraintLayout root instead of parent,
    // using parent only for LayoutParams.
    View root = inflater.inflate(R.layout.item_device_energy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceEnergyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; the last tried id is reported below.
    int id;
    // Order is divider_v, title_tv, value_tv. If title_tv and value_tv are both absent, the
    // message names only title_tv.
    missingId: {
      id = R.id.divider_v;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; otherwise this cast throws
      // ClassCastException.
      return new ItemDeviceEnergyBinding((ConstraintLayout) rootView, divider, titleText,
          valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
