/*
 * Binds the activity_scene_add layout, with a list container, a save text and a navigation bar, to
 * typed fields. inflate creates the root and bind requires three children in order before building
 * the instance. saveText, navBar and containerList are second references to saveTv, topToolbarTb
 * and containerRc.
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

import com.elrivia.zysmartbulter.R;

public final class ActivitySceneAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * containerRc is a RecyclerView; containerList is the same object, so an adapter set through
   * either name applies to both.
   */
  @NonNull
  public final RecyclerView containerRc;

  /**
   * Saving is triggered through a TextView, so a click listener goes on saveTv or its alias
   * saveText.
   */
  @NonNull
  public final TextView saveTv;

  @NonNull
  public final LayoutNavBarBinding topToolbarTb;

  // Further names the screens use for views above (same objects).
  @NonNull
  public final TextView saveText;

  @NonNull
  public final LayoutNavBarBinding navBar;

  @NonNull
  public final RecyclerView containerList;

  private ActivitySceneAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView containerRc, @NonNull TextView saveTv,
      @NonNull LayoutNavBarBinding topToolbarTb) {
    this.rootView = rootView;
    this.containerRc = containerRc;
    this.saveTv = saveTv;
    this.topToolbarTb = topToolbarTb;
    // Aliases take the constructor arguments directly, so each name pair stays tied to one view.
    this.saveText = saveTv;
    this.navBar = topToolbarTb;
    this.containerList = containerRc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new layout itself; attaching happens only
    // through the explicit addView.
    View root = inflater.inflate(R.layout.activity_scene_add, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // The list container is checked first, so a layout missing all three children reports
    // container_rc.
    missingId: {
      id = R.id.container_rc;
      // The implicit cast to RecyclerView throws ClassCastException if container_rc names a view
      // of another type.
      RecyclerView containerRc = ViewBindings.findChildViewById(rootView, id);
      if (containerRc == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.top_toolbar_tb;
      View topToolbarTb = ViewBindings.findChildViewById(rootView, id);
      if (topToolbarTb == null) {
        break missingId;
      }
      // The included toolbar is wrapped in its nested binding just before the instance is built.
      LayoutNavBarBinding binding_topToolbarTb = LayoutNavBarBinding.bind(topToolbarTb);

      // The root of the layout must be a ConstraintLayout, or this cast fails.
      return new ActivitySceneAddBinding((ConstraintLayout) rootView, containerRc, saveTv,
          binding_topToolbarTb);
    }
    // getResourceName expands the id recorded for the failed lookup into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
