/*
 * Binds the fragment_device layout to thirteen public view fields, among them the project widgets
 * SwitchIndicator and TouchSwitch. inflate creates the tree and hands the root to bind, which
 * checks twelve children by id and passes them with the root to the private constructor. The root
 * is exposed twice, through getRoot and the rootLayout field, both the same ConstraintLayout
 * object. Every public field is non-null once a binding exists, since bind throws instead of
 * building a partial one.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;
import com.elrivia.zysmartbulter.widget.SwitchIndicator;
import com.elrivia.zysmartbulter.widget.TouchSwitch;

public final class FragmentDeviceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View bottomColorV;

    @NonNull
    public final ConstraintLayout bottomTipsCl;

    /**
     * Not found by id: it is the layout root itself, so rootLayout and getRoot() return the same
     * view and changes through either reference affect it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView deviceStatusIv;

    @NonNull
    public final TextView energyValTv;

    @NonNull
    public final FrameLayout flContainer;

    /**
     * Filled from the view with id iv_online_status, whose word order differs from this field's
     * name, which matters when searching the layout XML.
     */
    @NonNull
    public final ImageView onlineStatusIv;

    @NonNull
    public final SwitchIndicator sIndicator;

    @NonNull
    public final TextView shareAboutTv;

    @NonNull
    public final TouchSwitch switchButton;

    @NonNull
    public final ImageView timingFunctionIv;

    @NonNull
    public final TextView tvPowerStatus;

    @NonNull
    public final TextView tvRunningLabel;
    private FragmentDeviceBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull View bottomColorV,
        @NonNull ConstraintLayout bottomTipsCl,
        @NonNull ConstraintLayout rootLayout,
        @NonNull ImageView deviceStatusIv,
        @NonNull TextView energyValTv,
        @NonNull FrameLayout flContainer,
        @NonNull ImageView onlineStatusIv,
        @NonNull SwitchIndicator sIndicator,
        @NonNull TextView shareAboutTv,
        @NonNull TouchSwitch switchButton,
        @NonNull ImageView timingFunctionIv,
        @NonNull TextView tvPowerStatus,
        @NonNull TextView tvRunningLabel
    ) {
        this.rootView = rootView;
        this.bottomColorV = bottomColorV;
        this.bottomTipsCl = bottomTipsCl;
        this.rootLayout = rootLayout;
        this.deviceStatusIv = deviceStatusIv;
        this.energyValTv = energyValTv;
        this.flContainer = flContainer;
        this.onlineStatusIv = onlineStatusIv;
        this.sIndicator = sIndicator;
        this.shareAboutTv = shareAboutTv;
        this.switchButton = switchButton;
        this.timingFunctionIv = timingFunctionIv;
        this.tvPowerStatus = tvPowerStatus;
        this.tvRunningLabel = tvRunningLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeviceBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeviceBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with id holding the missing view's id.
        int id;
        // Lookups run in a fixed order and stop at the first absent view; for example, if both
        // fl_container and tv_running_label are missing, the four earlier lookups succeed,
        // fl_container breaks out with id set to it, and tv_running_label is never checked or
        // reported.
        missingId: {
            id = R.id.bottom_color_v;
            View bottomColorV = ViewBindings.findChildViewById(rootView, id);
            if (bottomColorV == null) {
                break missingId;
            }

            id = R.id.bottom_tips_cl;
            ConstraintLayout bottomTipsCl = ViewBindings.findChildViewById(rootView, id);
            if (bottomTipsCl == null) {
                break missingId;
            }

            // The root cast sits between lookups and needs no id; if the root is not a
            // ConstraintLayout it throws ClassCastException here, after bottom_color_v and
            // bottom_tips_cl were found, rather than reaching the missing-view message.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.device_status_iv;
            ImageView deviceStatusIv = ViewBindings.findChildViewById(rootView, id);
            if (deviceStatusIv == null) {
                break missingId;
            }

            id = R.id.energy_val_tv;
            TextView energyValTv = ViewBindings.findChildViewById(rootView, id);
            if (energyValTv == null) {
                break missingId;
            }

            id = R.id.fl_container;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.iv_online_status;
            ImageView onlineStatusIv = ViewBindings.findChildViewById(rootView, id);
            if (onlineStatusIv == null) {
                break missingId;
            }

            id = R.id.s_indicator;
            // findChildViewById's generic result is cast on assignment, so a view of another class
            // under this id fails with ClassCastException here instead of producing a null and the
            // missing-view error.
            SwitchIndicator sIndicator = ViewBindings.findChildViewById(rootView, id);
            if (sIndicator == null) {
                break missingId;
            }

            id = R.id.share_about_tv;
            TextView shareAboutTv = ViewBindings.findChildViewById(rootView, id);
            if (shareAboutTv == null) {
                break missingId;
            }

            id = R.id.switch_button;
            TouchSwitch switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) {
                break missingId;
            }

            id = R.id.timing_function_iv;
            ImageView timingFunctionIv = ViewBindings.findChildViewById(rootView, id);
            if (timingFunctionIv == null) {
                break missingId;
            }

            id = R.id.tv_power_status;
            TextView tvPowerStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvPowerStatus == null) {
                break missingId;
            }

            id = R.id.tv_running_label;
            TextView tvRunningLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvRunningLabel == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView argument; both casts yield the
            // object that rootLayout holds.
            return new FragmentDeviceBinding((ConstraintLayout) rootView, bottomColorV,
                    bottomTipsCl, rootLayout, deviceStatusIv, energyValTv, flContainer,
                    onlineStatusIv, sIndicator, shareAboutTv, switchButton, timingFunctionIv,
                    tvPowerStatus, tvRunningLabel);
        }
        // Only reached through a break, so id always holds the id of the lookup that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
