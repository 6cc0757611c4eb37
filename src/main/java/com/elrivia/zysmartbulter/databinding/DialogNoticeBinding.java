/*
 * Exposes a ConstraintLayout root through the ViewBinding interface; getRoot returns the non-final
 * rootView field.
 */
package com.elrivia.zysmartbulter.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogNoticeBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
