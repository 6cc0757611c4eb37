/*
 * Turns the activity_voice_cmd_record layout into typed fields for a tab bar, a toolbar binding
 * and a ViewPager2. inflate creates the tree, bind finds the three views in order and the private
 * constructor stores them. viewPager, tabBar and navBar are second names for vpPage, barCmdRecord
 * and topToolbarTb, so a change through either name reaches the same view. A missing id makes bind
 * throw.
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

public final class ActivityVoiceCmdRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayoutBar barCmdRecord;

  @NonNull
  public final LayoutNavBarBinding topToolbarTb;

  @NonNull
  public final ViewPager2 vpPage;

  // Further names the screens use for views above (same objects).
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayoutBar tabBar;

  @NonNull
  public final LayoutNavBarBinding navBar;

  private ActivityVoiceCmdRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayoutBar barCmdRecord, @NonNull LayoutNavBarBinding topToolbarTb,
      @NonNull ViewPager2 vpPage) {
    this.rootView = rootView;
    this.barCmdRecord = barCmdRecord;
    this.topToolbarTb = topToolbarTb;
    this.vpPage = vpPage;
    this.viewPager = vpPage;
    this.tabBar = barCmdRecord;
    this.navBar = topToolbarTb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceCmdRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceCmdRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; otherwise addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_voice_cmd_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceCmdRecordBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The field barCmdRecord is filled from the tab_bar id, so the id in an error message
      // differs from the field name.
      id = R.id.tab_bar;
      TabLayoutBar barCmdRecord = ViewBindings.findChildViewById(rootView, id);
      if (barCmdRecord == null) {
        break missingId;
      }

      id = R.id.top_toolbar_tb;
      View topToolbarTb = ViewBindings.findChildViewById(rootView, id);
      if (topToolbarTb == null) {
        break missingId;
      }
      // Wrapping the toolbar happens before vp_page is looked up, so a failure inside
      // LayoutNavBarBinding.bind surfaces ahead of a missing pager.
      LayoutNavBarBinding binding_topToolbarTb = LayoutNavBarBinding.bind(topToolbarTb);

      id = R.id.vp_page;
      ViewPager2 vpPage = ViewBindings.findChildViewById(rootView, id);
      if (vpPage == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout with another root type fails here with
      // ClassCastException.
      return new ActivityVoiceCmdRecordBinding((ConstraintLayout) rootView, barCmdRecord,
          binding_topToolbarTb, vpPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
