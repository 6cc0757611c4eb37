/*
 * Exposes a LinearLayoutCompat root through ViewBinding's getRoot; it declares no child view
 * fields or factories.
 */
package com.elrivia.zysmartbulter.databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ItemSimpleTextBinding implements ViewBinding {
  private LinearLayoutCompat rootView;

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
