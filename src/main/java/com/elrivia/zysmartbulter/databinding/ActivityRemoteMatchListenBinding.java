/*
 * Binds the activity_remote_match_listen layout's button and included navigation bar to typed
 * fields. inflate builds the root and hands it to bind, which requires both children before
 * constructing the instance. titleBar and button are second names for topToolbarTb and btn.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;

public final class ActivityRemoteMatchListenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final LayoutNavBarBinding topToolbarTb;

  // Further names the screens use for views above (same objects).
  @NonNull
  public final LayoutNavBarBinding titleBar;

  @NonNull
  public final Button button;

  private ActivityRemoteMatchListenBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn,
      @NonNull LayoutNavBarBinding topToolbarTb) {
    this.rootView = rootView;
    this.btn = btn;
    this.topToolbarTb = topToolbarTb;
    // Both names are assigned from the same arguments, so titleBar and topToolbarTb are one
    // LayoutNavBarBinding object, and button and btn are one Button.
    this.titleBar = topToolbarTb;
    this.button = btn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoteMatchListenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoteMatchListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated layout, not the parent;
    // attaching is done by the addView below.
    View root = inflater.inflate(R.layout.activity_remote_match_listen, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoteMatchListenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // The btn lookup runs first, so if both children are missing, the error names btn.
    missingId: {
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.top_toolbar_tb;
      View topToolbarTb = ViewBindings.findChildViewById(rootView, id);
      if (topToolbarTb == null) {
        break missingId;
      }
      // The toolbar is located as a plain View and then wrapped by the nested binding's bind.
      LayoutNavBarBinding binding_topToolbarTb = LayoutNavBarBinding.bind(topToolbarTb);

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ActivityRemoteMatchListenBinding((ConstraintLayout) rootView, btn,
          binding_topToolbarTb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
