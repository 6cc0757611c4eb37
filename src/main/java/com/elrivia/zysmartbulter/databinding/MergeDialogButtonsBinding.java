/*
 * Collects a cancel button, a confirm button and a separator view from a view tree given to bind,
 * and keeps them in final fields alongside that root. bind keeps the root as a plain View without
 * casting, so any container whose children include btn_cancel, btn_confirm and middle_line will
 * do. The views must already be in place when bind runs.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;

public final class MergeDialogButtonsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final View middleLine;

  private MergeDialogButtonsBinding(@NonNull View rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull View middleLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.middleLine = middleLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeDialogButtonsBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in the order cancel, confirm, line; the first null one breaks out
    // carrying the current id to the exception below, so a tree missing both buttons reports
    // btn_cancel.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.middle_line;
      View middleLine = ViewBindings.findChildViewById(rootView, id);
      if (middleLine == null) {
        break missingId;
      }

      return new MergeDialogButtonsBinding(rootView, btnCancel, btnConfirm, middleLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
