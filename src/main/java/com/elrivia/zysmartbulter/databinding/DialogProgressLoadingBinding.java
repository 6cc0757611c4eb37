/*
 * Exposes a LinearLayout root through ViewBinding, returning the non-final rootView field from
 * getRoot.
 */
package com.elrivia.zysmartbulter.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogProgressLoadingBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
