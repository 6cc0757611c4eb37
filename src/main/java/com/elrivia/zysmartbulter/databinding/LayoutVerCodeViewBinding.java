/*
 * Implements ViewBinding, typing the root as a RelativeLayout and returning the private rootView
 * field from getRoot.
 */
package com.elrivia.zysmartbulter.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutVerCodeViewBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
