/*
 * Exposes the views of activity_control_bound as typed final fields: a master device panel, a
 * slave panel with scan and clear controls, and the toolbar. inflate builds the tree and passes
 * its root to bind. bind resolves twelve views in a fixed order, wraps the toolbar in
 * LayoutNavBarBinding last and casts the root to ConstraintLayout. The first view that cannot be
 * found ends bind with a NullPointerException naming its resource, so the constructor only
 * receives a complete set.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;

/**
 * Views of activity_control_bound: the master device panel and the slave panel (slave_iv inside slave_cl) with scan and clear buttons.
 */
public final class ActivityControlBoundBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Despite its name this is declared as a TextView, so the layout must use a TextView or a
     * subclass of it here.
     */
    @NonNull
    public final TextView clearSlaveBtn;

    @NonNull
    public final ImageView masterIv;

    @NonNull
    public final TextView masterNameTv;

    @NonNull
    public final TextView masterRoomTv;

    @NonNull
    public final TextView masterTimeTv;

    @NonNull
    public final Button scanBtn;

    @NonNull
    public final ConstraintLayout slaveCl;

    @NonNull
    public final ImageView slaveIv;

    @NonNull
    public final TextView slaveNameTv;

    @NonNull
    public final TextView slaveRoomTv;

    @NonNull
    public final TextView slaveTimeTv;

    @NonNull
    public final LayoutNavBarBinding titleBar;

    private ActivityControlBoundBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView clearSlaveBtn, @NonNull ImageView masterIv,
            @NonNull TextView masterNameTv, @NonNull TextView masterRoomTv,
            @NonNull TextView masterTimeTv, @NonNull Button scanBtn,
            @NonNull ConstraintLayout slaveCl, @NonNull ImageView slaveIv,
            @NonNull TextView slaveNameTv, @NonNull TextView slaveRoomTv,
            @NonNull TextView slaveTimeTv, @NonNull LayoutNavBarBinding titleBar) {
        this.rootView = rootView;
        this.clearSlaveBtn = clearSlaveBtn;
        this.masterIv = masterIv;
        this.masterNameTv = masterNameTv;
        this.masterRoomTv = masterRoomTv;
        this.masterTimeTv = masterTimeTv;
        this.scanBtn = scanBtn;
        this.slaveCl = slaveCl;
        this.slaveIv = slaveIv;
        this.slaveNameTv = slaveNameTv;
        this.slaveRoomTv = slaveRoomTv;
        this.slaveTimeTv = slaveTimeTv;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityControlBoundBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, layout params declared on the root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityControlBoundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so its root comes back for bind; attaching afterwards
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_control_bound, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityControlBoundBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            // Lookups run top to bottom, so this order decides which id is reported when several
            // views are missing; for example, clear_slave_btn when all of them are.
            id = R.id.clear_slave_btn;
            TextView clearSlaveBtn = ViewBindings.findChildViewById(rootView, id);
            if (clearSlaveBtn == null) {
                break missingId;
            }

            id = R.id.master_iv;
            ImageView masterIv = ViewBindings.findChildViewById(rootView, id);
            if (masterIv == null) {
                break missingId;
            }

            id = R.id.master_name_tv;
            TextView masterNameTv = ViewBindings.findChildViewById(rootView, id);
            if (masterNameTv == null) {
                break missingId;
            }

            id = R.id.master_room_tv;
            TextView masterRoomTv = ViewBindings.findChildViewById(rootView, id);
            if (masterRoomTv == null) {
                break missingId;
            }

            id = R.id.master_time_tv;
            TextView masterTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (masterTimeTv == null) {
                break missingId;
            }

            id = R.id.scan_btn;
            // scan_btn must be a Button; a view of another class with this id throws
            // ClassCastException at this assignment, not the missing-view error.
            Button scanBtn = ViewBindings.findChildViewById(rootView, id);
            if (scanBtn == null) {
                break missingId;
            }

            id = R.id.slave_cl;
            ConstraintLayout slaveCl = ViewBindings.findChildViewById(rootView, id);
            if (slaveCl == null) {
                break missingId;
            }

            // slave_iv is searched from rootView, not from slaveCl. The search descends through
            // the root's children, so an image nested inside slave_cl is still found.
            id = R.id.slave_iv;
            ImageView slaveIv = ViewBindings.findChildViewById(rootView, id);
            if (slaveIv == null) {
                break missingId;
            }

            id = R.id.slave_name_tv;
            TextView slaveNameTv = ViewBindings.findChildViewById(rootView, id);
            if (slaveNameTv == null) {
                break missingId;
            }

            id = R.id.slave_room_tv;
            TextView slaveRoomTv = ViewBindings.findChildViewById(rootView, id);
            if (slaveRoomTv == null) {
                break missingId;
            }

            id = R.id.slave_time_tv;
            TextView slaveTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (slaveTimeTv == null) {
                break missingId;
            }

            // The toolbar is checked last and is found under top_toolbar_tb, although its field is
            // titleBar.
            id = R.id.top_toolbar_tb;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // Wrapping happens only after every other view is found, so a missing master or slave
            // view is reported before the toolbar is bound.
            LayoutNavBarBinding binding_titleBar = LayoutNavBarBinding.bind(titleBar);

            // The cast needs the layout's root to be a ConstraintLayout.
            return new ActivityControlBoundBinding((ConstraintLayout) rootView, clearSlaveBtn,
                    masterIv, masterNameTv, masterRoomTv, masterTimeTv, scanBtn, slaveCl, slaveIv,
                    slaveNameTv, slaveRoomTv, slaveTimeTv, binding_titleBar);
        }
        // id still holds the first failing id; for example, R.id.slave_room_tv when every view
        // before it resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
