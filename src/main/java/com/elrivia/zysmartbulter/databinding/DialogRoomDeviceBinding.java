/*
 * Binds the dialog_room_device layout to an inner ConstraintLayout, a RecyclerView, a NiftySlider,
 * a LinearLayoutCompat and a title TextView. inflate creates the view tree and passes its root to
 * bind, which checks the five ids in order before the private constructor stores the views.
 * containerList and slider are second names for containerRv and niftySlider, so both names reach
 * one view.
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

import com.tornevan.slider.NiftySlider;
import com.elrivia.zysmartbulter.R;

public final class DialogRoomDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLlc;

  @NonNull
  public final RecyclerView containerRv;

  @NonNull
  public final NiftySlider niftySlider;

  @NonNull
  public final LinearLayoutCompat rightWrapper;

  @NonNull
  public final TextView titleTv;

  // Further names the screens use for views above (same objects).
  @NonNull
  public final RecyclerView containerList;

  @NonNull
  public final NiftySlider slider;

  /**
   * Called only from bind once every view is found, so each field, aliases included, is non-null.
   */
  private DialogRoomDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLlc, @NonNull RecyclerView containerRv,
      @NonNull NiftySlider niftySlider, @NonNull LinearLayoutCompat rightWrapper,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomLlc = bottomLlc;
    this.containerRv = containerRv;
    this.niftySlider = niftySlider;
    this.rightWrapper = rightWrapper;
    this.titleTv = titleTv;
    this.containerList = containerRv;
    this.slider = niftySlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so on request and needs a non-null parent,
    // otherwise it throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_room_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomDeviceBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order is bottom_llc, container_rv, nifty_slider, right_wrapper, tv_title; a
      // layout missing container_rv and tv_title reports container_rv.
      id = R.id.bottom_llc;
      ConstraintLayout bottomLlc = ViewBindings.findChildViewById(rootView, id);
      if (bottomLlc == null) {
        break missingId;
      }

      id = R.id.container_rv;
      RecyclerView containerRv = ViewBindings.findChildViewById(rootView, id);
      if (containerRv == null) {
        break missingId;
      }

      id = R.id.nifty_slider;
      NiftySlider niftySlider = ViewBindings.findChildViewById(rootView, id);
      if (niftySlider == null) {
        break missingId;
      }

      id = R.id.right_wrapper;
      LinearLayoutCompat rightWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rightWrapper == null) {
        break missingId;
      }

      // titleTv comes from the tv_title id, so an error for it names tv_title.
      id = R.id.tv_title;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, separate from bottomLlc, or this cast throws
      // ClassCastException.
      return new DialogRoomDeviceBinding((ConstraintLayout) rootView, bottomLlc, containerRv,
          niftySlider, rightWrapper, titleTv);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
