/*
 * Exposes a ConstraintLayout root through getRoot and declares no view fields, inflate method or
 * bind method.
 */
package com.elrivia.zysmartbulter.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityMatchResultBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
