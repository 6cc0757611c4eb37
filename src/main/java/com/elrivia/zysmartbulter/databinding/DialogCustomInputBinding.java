/*
 * Binds the dialog_custom_input layout to an input field, a plain View, a suffix text and a title.
 * inflate creates the tree, bind finds the four views in a fixed order and the private constructor
 * stores them. Only the three-argument inflate exists here, so callers choose the parent and
 * whether to attach.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;

public final class DialogCustomInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final View line;

  @NonNull
  public final TextView suffixTv;

  @NonNull
  public final TextView titleTv;

  private DialogCustomInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText inputEt,
      @NonNull View line, @NonNull TextView suffixTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.inputEt = inputEt;
    this.line = line;
    this.suffixTv = suffixTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent only supplies layout params, and attaching with
    // a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_custom_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomInputBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run input_et, line, suffix_tv, title_tv, and the first absent one is named in the
      // exception; for example, a layout lacking both suffix_tv and title_tv reports suffix_tv.
      id = R.id.input_et;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.suffix_tv;
      TextView suffixTv = ViewBindings.findChildViewById(rootView, id);
      if (suffixTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new DialogCustomInputBinding((ConstraintLayout) rootView, inputEt, line, suffixTv,
          titleTv);
    }
    // getResourceName gives the full name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
