/*
 * Binds item_brand_letters, whose root view is a TextView, so the binding holds only that root and
 * needs no id lookups. inflate creates the view and bind wraps it.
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

public final class ItemBrandLettersBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemBrandLettersBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandLettersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the TextView LayoutParams from parent while
    // still returning the TextView itself.
    View root = inflater.inflate(R.layout.item_brand_letters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandLettersBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null argument at runtime; this check turns it into a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails this cast with ClassCastException.
    return new ItemBrandLettersBinding((TextView) rootView);
  }
}
