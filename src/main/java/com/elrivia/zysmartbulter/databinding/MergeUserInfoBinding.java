/*
 * Implements ViewBinding around one private View field that getRoot returns unchanged.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MergeUserInfoBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
