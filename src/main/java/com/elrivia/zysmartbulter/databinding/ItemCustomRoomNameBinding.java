/*
 * Implements the ViewBinding contract for a layout rooted in a LinearLayoutCompat, returning the
 * rootView field from getRoot.
 */
package com.elrivia.zysmartbulter.databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ItemCustomRoomNameBinding implements ViewBinding {
  private LinearLayoutCompat rootView;

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
