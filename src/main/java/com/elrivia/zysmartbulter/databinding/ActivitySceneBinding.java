/*
 * Inflates or wraps the activity_scene layout and holds typed references to its floating add
 * button, list, tab bar, tips text and included navigation bar. Both inflate overloads end in
 * bind. bind looks up every required child by id and creates an instance only when all of them are
 * found; otherwise it throws with the resource name of the missing view. The references are fixed
 * once in the private constructor, so a binding always reflects the view tree it was bound to.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elrivia.zysmartbulter.R;
import com.elrivia.zysmartbulter.widget.mtablayout.TabLayoutBar;

public final class ActivitySceneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addFab;

  @NonNull
  public final RecyclerView containerRc;

  @NonNull
  public final TabLayoutBar tabBar;

  @NonNull
  public final TextView tipsTv;

  /**
   * Holds a binding for the included navigation bar, built from the view with id top_toolbar_tb
   * rather than a bare View reference, so the toolbar's own children are reachable through it.
   */
  @NonNull
  public final LayoutNavBarBinding topToolbar;

  private ActivitySceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addFab, @NonNull RecyclerView containerRc,
      @NonNull TabLayoutBar tabBar, @NonNull TextView tipsTv,
      @NonNull LayoutNavBarBinding topToolbar) {
    this.rootView = rootView;
    this.addFab = addFab;
    this.containerRc = containerRc;
    this.tabBar = tabBar;
    this.tipsTv = tipsTv;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params; when
    // attachToParent is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Lookups run in this fixed order and stop at the first null, so if both tab_bar and tips_tv
    // are absent, only tab_bar is reported.
    missingId: {
      id = R.id.add_fab;
      FloatingActionButton addFab = ViewBindings.findChildViewById(rootView, id);
      if (addFab == null) {
        break missingId;
      }

      id = R.id.container_rc;
      RecyclerView containerRc = ViewBindings.findChildViewById(rootView, id);
      if (containerRc == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      TabLayoutBar tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.top_toolbar_tb;
      View topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }
      LayoutNavBarBinding binding_topToolbar = LayoutNavBarBinding.bind(topToolbar);

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new ActivitySceneBinding((ConstraintLayout) rootView, addFab, containerRc, tabBar,
          tipsTv, binding_topToolbar);
    }
    // Reached only through a break, while id still holds the failing lookup's value, giving a
    // message of the form Missing required view with ID: package:id/add_fab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
