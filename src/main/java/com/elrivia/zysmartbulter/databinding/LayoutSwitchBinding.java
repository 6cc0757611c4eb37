/*
 * Implements ViewBinding with a single private View field that getRoot returns as the root.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LayoutSwitchBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
