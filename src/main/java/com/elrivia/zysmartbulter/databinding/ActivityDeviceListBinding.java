/*
 * Gives the device-list screen typed references to a TabLayoutBar, a ViewPager2 and a nested
 * nav-bar binding. inflate builds the tree and calls bind, which finds the tab bar, nav bar and
 * pager in that order. The nav bar view is wrapped in its own binding. Any absent id stops bind
 * with a NullPointerException naming it.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elrivia.zysmartbulter.R;
import com.elrivia.zysmartbulter.widget.mtablayout.TabLayoutBar;

public final class ActivityDeviceListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TabLayoutBar tabBar;

    /**
     * Nested binding built by bind from the view under top_toolbar_tb.
     */
    @NonNull
    public final LayoutNavBarBinding navBar;

    @NonNull
    public final ViewPager2 viewerVp2;

    private ActivityDeviceListBinding(@NonNull ConstraintLayout rootView,
            @NonNull TabLayoutBar tabBar, @NonNull LayoutNavBarBinding navBar,
            @NonNull ViewPager2 viewerVp2) {
        this.rootView = rootView;
        this.tabBar = tabBar;
        this.navBar = navBar;
        this.viewerVp2 = viewerVp2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout root for bind; a given parent only lends layout params,
        // and attaching requires it to be non-null.
        View root = inflater.inflate(R.layout.activity_device_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceListBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.tab_bar;
            TabLayoutBar tabBar = ViewBindings.findChildViewById(rootView, id);
            if (tabBar == null) {
                break missingId;
            }

            id = R.id.top_toolbar_tb;
            View navBar = ViewBindings.findChildViewById(rootView, id);
            if (navBar == null) {
                break missingId;
            }
            // Runs before the pager lookup, so LayoutNavBarBinding.bind is reached even when
            // viewer_vp2 is absent.
            LayoutNavBarBinding binding_navBar = LayoutNavBarBinding.bind(navBar);

            id = R.id.viewer_vp2;
            ViewPager2 viewerVp2 = ViewBindings.findChildViewById(rootView, id);
            if (viewerVp2 == null) {
                break missingId;
            }

            // The cast to ConstraintLayout throws ClassCastException if the bound view is another
            // type, after all three lookups succeed.
            return new ActivityDeviceListBinding((ConstraintLayout) rootView, tabBar,
                    binding_navBar, viewerVp2);
        }
        // id is still tab_bar, top_toolbar_tb or viewer_vp2, whichever lookup failed, giving the
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
