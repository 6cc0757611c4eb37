/*
 * Binds item_brand_hot, a layout whose root is itself a TextView, so there are no children to look
 * up and the root is the only view exposed. inflate builds it and bind wraps it.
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

public final class ItemBrandHotBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemBrandHotBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the LayoutParams here; with attachToRoot false, the returned view is the
    // TextView root.
    View root = inflater.inflate(R.layout.item_brand_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandHotBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is caught here and reported as a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout must have a TextView as its root; otherwise this cast throws ClassCastException.
    return new ItemBrandHotBinding((TextView) rootView);
  }
}
