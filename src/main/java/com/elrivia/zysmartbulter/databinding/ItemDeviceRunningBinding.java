/*
 * Gives typed access to the icon, name and checkbox views of the item_device_running layout.
 * inflate builds the tree unattached, optionally adds it to the parent, and passes the root to
 * bind, which finds each view by id and throws naming the first missing one. Each view is
 * reachable through two fields that refer to the same object.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;

public final class ItemDeviceRunningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView icon;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final CheckBox selectCheckBox;

  // Further names the screens use for views above (same objects).
  @NonNull
  public final ImageFilterView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final CheckBox cbSelect;

  /**
   * Argument order is icon, checkbox, name, which differs from the field order; bind passes them
   * this way.
   */
  private ItemDeviceRunningBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView icon, @NonNull CheckBox selectCheckBox,
      @NonNull TextView deviceName) {
    this.rootView = rootView;
    this.icon = icon;
    this.deviceName = deviceName;
    this.selectCheckBox = selectCheckBox;
    // The second set of fields is filled from the same arguments, so icon and ivIcon, deviceName
    // and tvName, selectCheckBox and cbSelect are the same views.
    this.ivIcon = icon;
    this.tvName = deviceName;
    this.cbSelect = selectCheckBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root is returned; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_device_running, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceRunningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageFilterView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.select_cb;
      CheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemDeviceRunningBinding((ConstraintLayout) rootView, icon, selectCheckBox,
          deviceName);
    }
    // id still holds the id whose lookup returned null, e.g. R.id.select_cb when the icon was
    // found but the checkbox was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
