/*
 * Binds a view tree, already inflated by the caller, that holds an empty-state image and text.
 * bind looks up both children by id and builds the holder; the root must be a ConstraintLayout.
 * Each child is exposed under two field names that share the same object: ivEmpty with
 * emptyNoteIv, and tvEmpty with emptyNoteTv.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;

public final class LayoutNoDataImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyNoteIv;

  @NonNull
  public final TextView emptyNoteTv;

  // Further names the screens use for views above (same objects).
  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvEmpty;

  private LayoutNoDataImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyNoteIv, @NonNull TextView emptyNoteTv) {
    this.rootView = rootView;
    this.emptyNoteIv = emptyNoteIv;
    this.emptyNoteTv = emptyNoteTv;
    this.ivEmpty = emptyNoteIv;
    this.tvEmpty = emptyNoteTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each one sets id first, so a break leaves id on the first
    // absent view; for example, a tree lacking only empty_note_tv fails on the second lookup, and
    // the message names that id.
    missingId: {
      id = R.id.empty_note_iv;
      ImageView emptyNoteIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyNoteIv == null) {
        break missingId;
      }

      id = R.id.empty_note_tv;
      TextView emptyNoteTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyNoteTv == null) {
        break missingId;
      }

      return new LayoutNoDataImageBinding((ConstraintLayout) rootView, emptyNoteIv, emptyNoteTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
