/*
 * Binds the dialog_message_push_setting layout to a View, a LinearLayoutCompat and a title
 * TextView. inflate creates the tree, bind finds them and the private constructor stores them,
 * with switchContainer as a second name for switchLlc.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;

public final class DialogMessagePushSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayoutCompat switchLlc;

  @NonNull
  public final TextView titleTv;

  // Further names the screens use for views above (same objects).
  @NonNull
  public final LinearLayoutCompat switchContainer;

  private DialogMessagePushSettingBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull LinearLayoutCompat switchLlc, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.line = line;
    this.switchLlc = switchLlc;
    this.titleTv = titleTv;
    this.switchContainer = switchLlc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessagePushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent, if given, only sets layout params, and attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_message_push_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessagePushSettingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order is line, switch_llc, tv_title; with line and tv_title both absent, the message
      // names line.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.switch_llc;
      LinearLayoutCompat switchLlc = ViewBindings.findChildViewById(rootView, id);
      if (switchLlc == null) {
        break missingId;
      }

      // titleTv is filled from the tv_title id, so an error for it names tv_title.
      id = R.id.tv_title;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new DialogMessagePushSettingBinding((ConstraintLayout) rootView, line, switchLlc,
          titleTv);
    }
    // getResourceName turns the failing id into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
