/*
 * Turns the activity_video_list layout into typed view fields. inflate creates the view tree and
 * hands its root to bind, which looks up the refresh layout, the list and the toolbar by id. bind
 * then passes them to the private constructor. recyclerView and topToolbar hold the same objects
 * as rvVideoList and topToolbarTb. If any of the three ids is absent, bind throws rather than
 * returning a partial binding.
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

public final class ActivityVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvVideoList;

  @NonNull
  public final LayoutNavBarBinding topToolbarTb;

  // Further names the screens use for views above (same objects).
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutNavBarBinding topToolbar;

  private ActivityVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvVideoList,
      @NonNull LayoutNavBarBinding topToolbarTb) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvVideoList = rvVideoList;
    this.topToolbarTb = topToolbarTb;
    this.recyclerView = rvVideoList;
    this.topToolbar = topToolbarTb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent can still supply
    // layout params. The explicit addView then attaches only on request, and with attachToParent
    // true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_video_list;
      RecyclerView rvVideoList = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoList == null) {
        break missingId;
      }

      id = R.id.top_toolbar_tb;
      View topToolbarTb = ViewBindings.findChildViewById(rootView, id);
      if (topToolbarTb == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and wrapped in a LayoutNavBarBinding only after its
      // null check has passed.
      LayoutNavBarBinding binding_topToolbarTb = LayoutNavBarBinding.bind(topToolbarTb);

      return new ActivityVideoListBinding((ConstraintLayout) rootView, refreshLayout, rvVideoList,
          binding_topToolbarTb);
    }
    // Converts the numeric id into its resource name for the message, so when only the list is
    // absent the error names rv_video_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
