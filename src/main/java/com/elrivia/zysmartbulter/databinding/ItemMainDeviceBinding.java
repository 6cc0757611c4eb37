/*
 * ViewBinding for a device row: bind finds the icon and the name views under a ConstraintLayout
 * root by id and exposes them as final fields. inflate inflates detached, optionally adds the row
 * to the parent, then delegates to bind, which checks each required child in turn.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;

public final class ItemMainDeviceBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivIcon;

    public final TextView tvDeviceName;

    private ItemMainDeviceBinding(ConstraintLayout rootView, ImageView ivIcon,
            TextView tvDeviceName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvDeviceName = tvDeviceName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemMainDeviceBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_main_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMainDeviceBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of the labeled block while id still holds the id being
        // searched. The exception after the block therefore names the first missing view. For
        // example, if iv_icon is found but tv_device_name is not, the message carries the
        // tv_device_name resource name.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_device_name;
            TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            // Reached only when both children exist. A root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new ItemMainDeviceBinding((ConstraintLayout) rootView, ivIcon, tvDeviceName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
