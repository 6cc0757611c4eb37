/*
 * Implements ViewBinding by exposing its private rootView field, typed as a ConstraintLayout,
 * through getRoot.
 */
package com.elrivia.zysmartbulter.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PopupAddDeviceBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
