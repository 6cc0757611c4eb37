/*
 * Gives typed access to the icon and name views of the item_device_type_list layout. inflate
 * creates the tree unattached, attaches it only when asked, and passes the root to bind, which
 * checks two ids and throws naming the first one not found. ivIcon is the same ImageView as icon.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;

public final class ItemDeviceTypeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView deviceName;

  // Further names the screens use for views above (same objects).
  @NonNull
  public final ImageView ivIcon;

  private ItemDeviceTypeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView deviceName) {
    this.rootView = rootView;
    this.icon = icon;
    this.deviceName = deviceName;
    // Filled from the icon argument, so ivIcon and icon refer to one view.
    this.ivIcon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; the manual addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_device_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceTypeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      return new ItemDeviceTypeListBinding((ConstraintLayout) rootView, icon, deviceName);
    }
    // If iv_icon is absent the message names it even when tv_device_name is also absent, since the
    // search stops at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
