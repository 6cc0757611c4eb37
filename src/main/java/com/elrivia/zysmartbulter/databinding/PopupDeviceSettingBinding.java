/*
 * Implements ViewBinding, reporting its private ConstraintLayout field as the layout root through
 * getRoot.
 */
package com.elrivia.zysmartbulter.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PopupDeviceSettingBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
