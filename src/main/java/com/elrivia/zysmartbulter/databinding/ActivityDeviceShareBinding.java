/*
 * Gives typed access to the views of the activity_device_share layout: a tab bar, an included
 * navigation bar and a ViewPager2 under a ConstraintLayout root. Both inflate overloads end in
 * bind, and bind can also take a root inflated elsewhere. bind resolves each view once, or throws
 * with the resource name of the first id it cannot find.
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

public final class ActivityDeviceShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayoutBar tabBar;

  @NonNull
  public final LayoutNavBarBinding topToolbarTb;

  @NonNull
  public final ViewPager2 vpMessages;

  // Further names the screens use for views above (same objects).
  @NonNull
  public final LayoutNavBarBinding navBar;

  private ActivityDeviceShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayoutBar tabBar, @NonNull LayoutNavBarBinding topToolbarTb,
      @NonNull ViewPager2 vpMessages) {
    this.rootView = rootView;
    this.tabBar = tabBar;
    this.topToolbarTb = topToolbarTb;
    this.vpMessages = vpMessages;
    this.navBar = topToolbarTb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so parent only supplies layout
    // parameters. The view is then added by hand, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceShareBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break out of this block leaves id naming the
    // failing view. Lookups run in alphabetical id order: with tab_bar and vp_messages both
    // absent, the message names tab_bar.
    missingId: {
      id = R.id.tab_bar;
      TabLayoutBar tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.top_toolbar_tb;
      View topToolbarTb = ViewBindings.findChildViewById(rootView, id);
      if (topToolbarTb == null) {
        break missingId;
      }
      LayoutNavBarBinding binding_topToolbarTb = LayoutNavBarBinding.bind(topToolbarTb);

      id = R.id.vp_messages;
      ViewPager2 vpMessages = ViewBindings.findChildViewById(rootView, id);
      if (vpMessages == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the inflated layout is not a
      // ConstraintLayout.
      return new ActivityDeviceShareBinding((ConstraintLayout) rootView, tabBar,
          binding_topToolbarTb, vpMessages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
