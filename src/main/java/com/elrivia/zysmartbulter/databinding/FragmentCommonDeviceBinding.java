/*
 * Binds the fragment_common_device layout, whose root is itself the only bound view: bind casts
 * the root to ImageView and performs no child lookups, so the only failures are a null root or a
 * root of another type.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrivia.zysmartbulter.R;

public final class FragmentCommonDeviceBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;
    private FragmentCommonDeviceBinding(
        @NonNull ImageView rootView
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommonDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommonDeviceBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_common_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommonDeviceBinding bind(@NonNull View rootView) {
        // The explicit check turns a null root into a NullPointerException naming the parameter
        // before the cast; a non-ImageView root instead fails with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

      return new FragmentCommonDeviceBinding((ImageView) rootView);
    }
}
