/*
 * Binds the fragment_eve_socket layout: inflate builds the tree and bind finds six views by id,
 * five TextViews and one ImageView, then casts the root to ConstraintLayout for the private
 * constructor. A binding exists only when all six lookups succeeded, so callers may write text
 * into the TextView fields without null checks, and a missing view raises a NullPointerException
 * naming it.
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

public final class FragmentEveSocketBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView energyValTv;

    @NonNull
    public final TextView lastRunTimeTv;

    @NonNull
    public final TextView settingTime;

    @NonNull
    public final ImageView timeSettingIv;

    @NonNull
    public final TextView tvAlarm;

    @NonNull
    public final TextView tvTimeCount;
    /**
     * Private, so only bind constructs; each field is assigned once here and, being final, never
     * reassigned.
     */
    private FragmentEveSocketBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView energyValTv,
        @NonNull TextView lastRunTimeTv,
        @NonNull TextView settingTime,
        @NonNull ImageView timeSettingIv,
        @NonNull TextView tvAlarm,
        @NonNull TextView tvTimeCount
    ) {
        this.rootView = rootView;
        this.energyValTv = energyValTv;
        this.lastRunTimeTv = lastRunTimeTv;
        this.settingTime = settingTime;
        this.timeSettingIv = timeSettingIv;
        this.tvAlarm = tvAlarm;
        this.tvTimeCount = tvTimeCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEveSocketBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned root has no parent and no parent-derived layout parameters until the caller
        // adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEveSocketBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself rather than the parent,
        // which bind needs; the parent, if any, only supplies layout parameters and is attached
        // explicitly below.
        View root = inflater.inflate(R.layout.fragment_eve_socket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEveSocketBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with id holding the missing view's id.
        int id;
        // Lookups follow a fixed order and the first null wins: if time_setting_iv and tv_alarm
        // are both absent, three lookups succeed, the fourth breaks out with id set to
        // R.id.time_setting_iv, and tv_alarm is never reached.
        missingId: {
            id = R.id.energy_val_tv;
            TextView energyValTv = ViewBindings.findChildViewById(rootView, id);
            if (energyValTv == null) {
                break missingId;
            }

            id = R.id.last_run_time_tv;
            TextView lastRunTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (lastRunTimeTv == null) {
                break missingId;
            }

            id = R.id.setting_time;
            TextView settingTime = ViewBindings.findChildViewById(rootView, id);
            if (settingTime == null) {
                break missingId;
            }

            id = R.id.time_setting_iv;
            ImageView timeSettingIv = ViewBindings.findChildViewById(rootView, id);
            if (timeSettingIv == null) {
                break missingId;
            }

            id = R.id.tv_alarm;
            TextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarm == null) {
                break missingId;
            }

            id = R.id.tv_time_count;
            TextView tvTimeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeCount == null) {
                break missingId;
            }

            // The cast follows the lookups, so a wrong root type shows as ClassCastException only
            // after every child was found.
            return new FragmentEveSocketBinding((ConstraintLayout) rootView, energyValTv,
                    lastRunTimeTv, settingTime, timeSettingIv, tvAlarm, tvTimeCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
