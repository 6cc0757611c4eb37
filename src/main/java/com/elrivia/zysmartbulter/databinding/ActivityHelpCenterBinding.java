/*
 * Gives typed access to the activity_help_center layout, whose root is a LinearLayoutCompat
 * holding a TabLayoutBar, an included navigation bar and a ViewPager2. Both inflate overloads end
 * in bind. bind resolves the three ids in order and throws NullPointerException naming the first
 * one missing; viewPager and navBar alias vp2 and topToolbarTb.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elrivia.zysmartbulter.R;
import com.elrivia.zysmartbulter.widget.mtablayout.TabLayoutBar;

public final class ActivityHelpCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TabLayoutBar tabLayout;

  @NonNull
  public final LayoutNavBarBinding topToolbarTb;

  @NonNull
  public final ViewPager2 vp2;

  // Further names the screens use for views above (same objects).
  @NonNull
  public final LayoutNavBarBinding navBar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityHelpCenterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TabLayoutBar tabLayout, @NonNull LayoutNavBarBinding topToolbarTb,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.topToolbarTb = topToolbarTb;
    this.vp2 = vp2;
    this.navBar = topToolbarTb;
    this.viewPager = vp2;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayoutCompat, matching the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpCenterBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break reports the first missing view. For
    // example, with tab_layout absent, the message names tab_layout and the later ids are not
    // checked.
    missingId: {
      id = R.id.tab_layout;
      TabLayoutBar tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_toolbar_tb;
      View topToolbarTb = ViewBindings.findChildViewById(rootView, id);
      if (topToolbarTb == null) {
        break missingId;
      }
      LayoutNavBarBinding binding_topToolbarTb = LayoutNavBarBinding.bind(topToolbarTb);

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // Unlike the other screens, the root here must be a LinearLayoutCompat; a root of another
      // type fails this cast with ClassCastException.
      return new ActivityHelpCenterBinding((LinearLayoutCompat) rootView, tabLayout,
          binding_topToolbarTb, vp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
