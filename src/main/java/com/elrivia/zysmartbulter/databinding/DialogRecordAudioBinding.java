/*
 * Exposes a FrameLayout root through ViewBinding, returning the non-final rootView field from
 * getRoot.
 */
package com.elrivia.zysmartbulter.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogRecordAudioBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
