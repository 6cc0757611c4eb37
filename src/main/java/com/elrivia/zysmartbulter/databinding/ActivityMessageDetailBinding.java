/*
 * Holds typed references to the message-detail screen's root layout, the included nav bar binding
 * and three text views for the title, date and content. inflate builds the layout and passes it to
 * bind. bind looks up each child by id in a fixed order and either builds the binding or throws an
 * error that names the first id it could not find.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;

public final class ActivityMessageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutNavBarBinding layoutNavBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMessageTitle;

  private ActivityMessageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNavBarBinding layoutNavBar, @NonNull TextView tvContent,
      @NonNull TextView tvDate, @NonNull TextView tvMessageTitle) {
    this.rootView = rootView;
    this.layoutNavBar = layoutNavBar;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent set to false still lets the inflater create layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // Each failed lookup breaks out of this block, so only a full set of views reaches the return.
    missingId: {
      // The nav bar is checked first, so a layout that lacks both the nav bar and the text views
      // reports the nav bar id.
      id = R.id.top_toolbar_tb;
      View layoutNavBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavBar == null) {
        break missingId;
      }
      // The found include is wrapped in LayoutNavBarBinding, and its children are accessed through
      // that binding.
      LayoutNavBarBinding binding_layoutNavBar = LayoutNavBarBinding.bind(layoutNavBar);

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown.
      return new ActivityMessageDetailBinding((ConstraintLayout) rootView, binding_layoutNavBar,
          tvContent, tvDate, tvMessageTitle);
    }
    // id holds the id of the failed lookup; getResourceName turns it into a resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
