/*
 * Holds the typed views of the QR scan screen: a camera preview, a viewfinder overlay, an id text
 * and an included navigation bar. bind checks the four child ids in order and throws on the first
 * missing one. It also exposes the root itself as rootLayout, and it has no alias fields.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.zxing.ViewfinderView;
import com.elrivia.zysmartbulter.R;

public final class ActivityQrscanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, taken by casting the root in bind, so getRoot() and rootLayout
   * return one view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final LayoutNavBarBinding topToolbarTb;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityQrscanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull PreviewView previewView,
      @NonNull LayoutNavBarBinding topToolbarTb, @NonNull TextView tvId,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.previewView = previewView;
    this.topToolbarTb = topToolbarTb;
    this.tvId = tvId;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrscanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qrscan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrscanBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The cast is unchecked: a root of any other class fails here with a ClassCastException
      // before any child lookup.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.top_toolbar_tb;
      View topToolbarTb = ViewBindings.findChildViewById(rootView, id);
      if (topToolbarTb == null) {
        break missingId;
      }
      // The toolbar is wrapped here, before tv_id is checked. Its nested bind therefore runs even
      // when a later view turns out missing and the whole bind then throws.
      LayoutNavBarBinding binding_topToolbarTb = LayoutNavBarBinding.bind(topToolbarTb);

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      return new ActivityQrscanBinding((ConstraintLayout) rootView, rootLayout, previewView,
          binding_topToolbarTb, tvId, viewfinderView);
    }
    // Only reached by a break. Reports the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
