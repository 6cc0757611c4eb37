/*
 * Holds typed references to the message screen's root layout, a TabLayoutBar, the included nav bar
 * binding and a ViewPager2 for the message pages. inflate builds the layout and hands it to bind.
 * bind finds each required child by id and returns a binding, or stops at the first missing id and
 * throws an error naming it.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elrivia.zysmartbulter.R;
import com.elrivia.zysmartbulter.widget.mtablayout.TabLayoutBar;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayoutBar tabBar;

  @NonNull
  public final LayoutNavBarBinding layoutNavBar;

  @NonNull
  public final ViewPager2 vpMessages;

  private ActivityMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayoutBar tabBar,
      @NonNull LayoutNavBarBinding layoutNavBar, @NonNull ViewPager2 vpMessages) {
    this.rootView = rootView;
    this.tabBar = tabBar;
    this.layoutNavBar = layoutNavBar;
    this.vpMessages = vpMessages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout parameters during inflation; attaching happens
    // in the next step.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // Breaking out of this block skips the return, which leaves the throw below as the only path
    // for a missing view.
    missingId: {
      id = R.id.tab_bar;
      TabLayoutBar tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      // The nav bar include is found by top_toolbar_tb rather than by a name that matches the
      // layoutNavBar field.
      id = R.id.top_toolbar_tb;
      View layoutNavBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavBar == null) {
        break missingId;
      }
      // Bound only after the null check, so LayoutNavBarBinding.bind never receives a missing view
      // from here.
      LayoutNavBarBinding binding_layoutNavBar = LayoutNavBarBinding.bind(layoutNavBar);

      id = R.id.vp_messages;
      ViewPager2 vpMessages = ViewBindings.findChildViewById(rootView, id);
      if (vpMessages == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a different root type throws ClassCastException.
      return new ActivityMessageBinding((ConstraintLayout) rootView, tabBar, binding_layoutNavBar,
          vpMessages);
    }
    // The message names id, which at this point is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
