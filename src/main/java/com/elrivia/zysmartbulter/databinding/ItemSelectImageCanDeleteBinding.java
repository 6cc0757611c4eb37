/*
 * Exposes a ConstraintLayout root through ViewBinding's getRoot; it defines no child fields or
 * factory methods.
 */
package com.elrivia.zysmartbulter.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemSelectImageCanDeleteBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
