/*
 * Satisfies the ViewBinding contract by returning the RelativeLayout held in its private rootView
 * field.
 */
package com.elrivia.zysmartbulter.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutPictureColletionBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
