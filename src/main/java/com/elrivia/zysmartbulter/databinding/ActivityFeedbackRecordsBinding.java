/*
 * Gives typed access to the activity_feedback_records layout: a SmartRefreshLayout, a RecyclerView
 * and an included navigation bar under a ConstraintLayout root. bind resolves the three ids in
 * order, then either constructs the binding or throws NullPointerException naming the first id it
 * misses. recyclerView and navBar are second names for rvList and topToolbarTb.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elrivia.zysmartbulter.R;

public final class ActivityFeedbackRecordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LayoutNavBarBinding topToolbarTb;

  // Further names the screens use for views above (same objects).
  @NonNull
  public final LayoutNavBarBinding navBar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityFeedbackRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull LayoutNavBarBinding topToolbarTb) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.topToolbarTb = topToolbarTb;
    this.navBar = topToolbarTb;
    this.recyclerView = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, the view is added by hand,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_feedback_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackRecordsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id at the first missing view.
    // For example, with rv_list absent, top_toolbar_tb is never searched.
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.top_toolbar_tb;
      View topToolbarTb = ViewBindings.findChildViewById(rootView, id);
      if (topToolbarTb == null) {
        break missingId;
      }
      LayoutNavBarBinding binding_topToolbarTb = LayoutNavBarBinding.bind(topToolbarTb);

      // A root of another type fails this cast with ClassCastException instead of the missing-id
      // message.
      return new ActivityFeedbackRecordsBinding((ConstraintLayout) rootView, refreshLayout, rvList,
          binding_topToolbarTb);
    }
    // Converts the failing id into its resource name so that the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
