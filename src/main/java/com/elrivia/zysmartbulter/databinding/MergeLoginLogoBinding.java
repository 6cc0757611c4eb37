/*
 * Finds the iv_logo ImageView under a caller-supplied root and keeps both in final fields; the
 * root stays an uncast View, so bind accepts any container type.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;

public final class MergeLoginLogoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivLogo;

  private MergeLoginLogoBinding(@NonNull View rootView, @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeLoginLogoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      return new MergeLoginLogoBinding(rootView, ivLogo);
    }
    // Reached only through the break above; the message appends the full resource name of iv_logo,
    // which getResourceName returns in package:id/iv_logo form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
