/*
 * Binds item_brand_title, whose whole layout is one TextView root. The binding exposes it through
 * getRoot, and no child ids are looked up. inflate and bind share the same path as the other
 * single-view bindings.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrivia.zysmartbulter.R;

public final class ItemBrandTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemBrandTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the TextView root because attachToRoot is false; parent is used only to
    // build its LayoutParams.
    View root = inflater.inflate(R.layout.item_brand_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandTitleBinding bind(@NonNull View rootView) {
    // Guards a null argument at runtime, since @NonNull is not checked by the language, and
    // reports it as a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException unless the layout's root is a TextView.
    return new ItemBrandTitleBinding((TextView) rootView);
  }
}
