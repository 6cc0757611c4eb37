/*
 * Holds typed references to the instructions screen's root ConstraintLayout, its frame container
 * and the included nav bar binding. inflate builds the view tree from the layout and passes it to
 * bind. bind looks up each required child by id and returns a binding, or throws an error naming
 * the first id it could not find.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;

public final class ActivityInstructionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LayoutNavBarBinding layoutNavBar;

  private ActivityInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull LayoutNavBarBinding layoutNavBar) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.layoutNavBar = layoutNavBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent, even without attaching, lets the inflater use it to build the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_instructions, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstructionsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // The labeled block gives one exit path for every failed lookup; a successful pass returns
    // from inside the block and never reaches the throw.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.top_toolbar_tb;
      View layoutNavBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavBar == null) {
        break missingId;
      }
      // The nav bar view is wrapped in its own binding, so its children are reached through
      // layoutNavBar and not from this class.
      LayoutNavBarBinding binding_layoutNavBar = LayoutNavBarBinding.bind(layoutNavBar);

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException at this point.
      return new ActivityInstructionsBinding((ConstraintLayout) rootView, flContainer,
          binding_layoutNavBar);
    }
    // id still holds the last id that was tried, which is the one that failed, so the message
    // names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
