/*
 * Wraps the item_scene_timing layout, whose root is a CardView rather than a ConstraintLayout, so
 * getRoot returns a CardView. It requires seven children: a Button, an icon, a LinearLayoutCompat,
 * three TextViews and a NonSwipeableSwitch. inflate builds the tree and delegates to bind. bind
 * checks each id in order and builds the wrapper only when all seven are found.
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

public final class ItemSceneTimingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button detailBtn;

  @NonNull
  public final ImageView iconIv;

  /**
   * A container child; views inside it that are not listed here get no field.
   */
  @NonNull
  public final LinearLayoutCompat leftLlc;

  @NonNull
  public final TextView modeDescTv;

  @NonNull
  public final NonSwipeableSwitch switchSb;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView weekTv;

  private ItemSceneTimingBinding(@NonNull CardView rootView, @NonNull Button detailBtn,
      @NonNull ImageView iconIv, @NonNull LinearLayoutCompat leftLlc,
      @NonNull TextView modeDescTv, @NonNull NonSwipeableSwitch switchSb,
      @NonNull TextView timeTv, @NonNull TextView weekTv) {
    this.rootView = rootView;
    this.detailBtn = detailBtn;
    this.iconIv = iconIv;
    this.leftLlc = leftLlc;
    this.modeDescTv = modeDescTv;
    this.switchSb = switchSb;
    this.timeTv = timeTv;
    this.weekTv = weekTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the CardView keeps layout params derived from the parent;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_scene_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneTimingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // detail_btn is resolved first, so it is the id reported when the card has none of its
      // children.
      id = R.id.detail_btn;
      Button detailBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailBtn == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.left_llc;
      LinearLayoutCompat leftLlc = ViewBindings.findChildViewById(rootView, id);
      if (leftLlc == null) {
        break missingId;
      }

      id = R.id.mode_desc_tv;
      TextView modeDescTv = ViewBindings.findChildViewById(rootView, id);
      if (modeDescTv == null) {
        break missingId;
      }

      // switch_sb is searched for only under this root, so a switch with the same id in another
      // row is never picked up.
      id = R.id.switch_sb;
      NonSwipeableSwitch switchSb = ViewBindings.findChildViewById(rootView, id);
      if (switchSb == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.week_tv;
      TextView weekTv = ViewBindings.findChildViewById(rootView, id);
      if (weekTv == null) {
        break missingId;
      }

      // The cast assumes a CardView root; a layout whose root is another type throws
      // ClassCastException before any wrapper exists.
      return new ItemSceneTimingBinding((CardView) rootView, detailBtn, iconIv, leftLlc,
          modeDescTv, switchSb, timeTv, weekTv);
    }
    // Uses the id set just before the failing lookup, for example time_tv when the first five
    // children exist and time_tv does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
