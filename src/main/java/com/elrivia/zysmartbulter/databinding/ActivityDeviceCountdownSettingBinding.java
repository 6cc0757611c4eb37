/*
 * Gives the device countdown-setting screen typed references to its views and a nested nav-bar
 * binding. These are a countdown view, three WheelView pickers, left and right image buttons, a
 * recycler list and several containers. inflate builds the tree and calls bind, which takes the
 * root itself as the content layout. bind then finds eleven children by id in order and wraps the
 * nav bar view. Construction happens only when all lookups succeed; the first absent id is named
 * in a NullPointerException.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.elrivia.zysmartbulter.R;
import com.elrivia.zysmartbulter.widget.CountdownView;

public final class ActivityDeviceCountdownSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as the root returned by getRoot, since bind fills both from rootView; it is
     * not looked up by id.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Bound from countdown_cv; the field name and id differ.
     */
    @NonNull
    public final CountdownView countdownView;

    @NonNull
    public final WheelView hourPickWv;

    @NonNull
    public final ImageButton leftIb;

    /**
     * Typed as ConstraintLayout although its id ends in _llc like the LinearLayoutCompat fields.
     */
    @NonNull
    public final ConstraintLayout middleButtonLlc;

    @NonNull
    public final WheelView minutePickWv;

    @NonNull
    public final RecyclerView recyclerRv;

    @NonNull
    public final ImageButton rightIb;

    @NonNull
    public final WheelView secondPickWv;

    @NonNull
    public final LinearLayoutCompat timePickLlc;

    @NonNull
    public final LinearLayoutCompat topLlc;

    /**
     * A nested binding built from the view under top_toolbar_tb, not the view itself.
     */
    @NonNull
    public final LayoutNavBarBinding navBar;

    private ActivityDeviceCountdownSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull CountdownView countdownView,
            @NonNull WheelView hourPickWv, @NonNull ImageButton leftIb,
            @NonNull ConstraintLayout middleButtonLlc, @NonNull WheelView minutePickWv,
            @NonNull RecyclerView recyclerRv, @NonNull ImageButton rightIb,
            @NonNull WheelView secondPickWv, @NonNull LinearLayoutCompat timePickLlc,
            @NonNull LinearLayoutCompat topLlc, @NonNull LayoutNavBarBinding navBar) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.countdownView = countdownView;
        this.hourPickWv = hourPickWv;
        this.leftIb = leftIb;
        this.middleButtonLlc = middleButtonLlc;
        this.minutePickWv = minutePickWv;
        this.recyclerRv = recyclerRv;
        this.rightIb = rightIb;
        this.secondPickWv = secondPickWv;
        this.timePickLlc = timePickLlc;
        this.topLlc = topLlc;
        this.navBar = navBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and attach false.
     */
    @NonNull
    public static ActivityDeviceCountdownSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceCountdownSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false makes inflate return the layout root, which bind needs; parent only lends
        // layout params and must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_device_countdown_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceCountdownSettingBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout fails here
            // with ClassCastException rather than with the missing-view message.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.countdown_cv;
            // Lookups run in the order of this block; with hour_pick_wv and second_pick_wv both
            // absent, the message would name hour_pick_wv.
            CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
            if (countdownView == null) {
                break missingId;
            }

            id = R.id.hour_pick_wv;
            WheelView hourPickWv = ViewBindings.findChildViewById(rootView, id);
            if (hourPickWv == null) {
                break missingId;
            }

            id = R.id.left_ib;
            ImageButton leftIb = ViewBindings.findChildViewById(rootView, id);
            if (leftIb == null) {
                break missingId;
            }

            id = R.id.middle_button_llc;
            ConstraintLayout middleButtonLlc = ViewBindings.findChildViewById(rootView, id);
            if (middleButtonLlc == null) {
                break missingId;
            }

            id = R.id.minute_pick_wv;
            WheelView minutePickWv = ViewBindings.findChildViewById(rootView, id);
            if (minutePickWv == null) {
                break missingId;
            }

            id = R.id.recycler_rv;
            RecyclerView recyclerRv = ViewBindings.findChildViewById(rootView, id);
            if (recyclerRv == null) {
                break missingId;
            }

            id = R.id.right_ib;
            ImageButton rightIb = ViewBindings.findChildViewById(rootView, id);
            if (rightIb == null) {
                break missingId;
            }

            id = R.id.second_pick_wv;
            WheelView secondPickWv = ViewBindings.findChildViewById(rootView, id);
            if (secondPickWv == null) {
                break missingId;
            }

            id = R.id.time_pick_llc;
            LinearLayoutCompat timePickLlc = ViewBindings.findChildViewById(rootView, id);
            if (timePickLlc == null) {
                break missingId;
            }

            id = R.id.top_llc;
            LinearLayoutCompat topLlc = ViewBindings.findChildViewById(rootView, id);
            if (topLlc == null) {
                break missingId;
            }

            id = R.id.top_toolbar_tb;
            View navBar = ViewBindings.findChildViewById(rootView, id);
            if (navBar == null) {
                break missingId;
            }
            // Wrapping happens last and only after the view was found, so LayoutNavBarBinding.bind
            // always gets a non-null view.
            LayoutNavBarBinding binding_navBar = LayoutNavBarBinding.bind(navBar);

            // contentLayout and the cast rootView are the same object, so the binding's root and
            // contentLayout refer to one view.
            return new ActivityDeviceCountdownSettingBinding((ConstraintLayout) rootView,
                    contentLayout, countdownView, hourPickWv, leftIb, middleButtonLlc, minutePickWv,
                    recyclerRv, rightIb, secondPickWv, timePickLlc, topLlc, binding_navBar);
        }
        // id holds the last id assigned, the one whose lookup returned null, so its resource name
        // identifies the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
