/*
 * Binds the hour and minute picker bottom sheet: a ConstraintLayout root with a top bar of title,
 * cancel and confirm text, and a LinearLayoutCompat holding two WheelView pickers. inflate uses no
 * parent and defers to inflateWithParent, which inflates
 * R.layout.layout_bottom_sheet_hour_minute_dialog and calls bind. bind looks up seven descendants
 * by id in a fixed order and either returns the binding or throws, naming the first id not found.
 * Cancel, confirm and both wheels also carry a second field name for the same view.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.elrivia.zysmartbulter.R;

public final class LayoutBottomSheetHourMinuteDialogBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelTv;

    @NonNull
    public final TextView confirmTv;

    @NonNull
    public final WheelView hourPickWv;

    @NonNull
    public final WheelView minutePickWv;

    @NonNull
    public final LinearLayoutCompat timePickLlc;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final ConstraintLayout topBarCl;

    // Further names the screens use for views above (same objects).
    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final WheelView wheelHour;

    @NonNull
    public final WheelView wheelMinute;

    /**
     * btnCancel, btnConfirm, wheelHour and wheelMinute copy the cancelTv, confirmTv, hourPickWv
     * and minutePickWv references; timePickLlc, titleTv and topBarCl have only one name each.
     */
    private LayoutBottomSheetHourMinuteDialogBinding(@NonNull final ConstraintLayout rootView,
                                                     @NonNull final TextView cancelTv,
                                                     @NonNull final TextView confirmTv,
                                                     @NonNull final WheelView hourPickWv,
                                                     @NonNull final WheelView minutePickWv,
                                                     @NonNull final LinearLayoutCompat timePickLlc,
                                                     @NonNull final TextView titleTv,
                                                     @NonNull final ConstraintLayout topBarCl) {
        this.rootView = rootView;
        this.cancelTv = cancelTv;
        this.confirmTv = confirmTv;
        this.hourPickWv = hourPickWv;
        this.minutePickWv = minutePickWv;
        this.timePickLlc = timePickLlc;
        this.titleTv = titleTv;
        this.topBarCl = topBarCl;
        this.btnCancel = cancelTv;
        this.btnConfirm = confirmTv;
        this.wheelHour = hourPickWv;
        this.wheelMinute = minutePickWv;
    }

    @NonNull
    public static LayoutBottomSheetHourMinuteDialogBinding bind(@NonNull final View rootView) {
        // Each lookup stores its id first so the failure message can name the missing view.
        int id;
        // The seven lookups share id, and the first one to return null breaks out with id naming
        // it. If minute_pick_wv is missing, the cancel, confirm and hour lookups pass, the
        // remaining three are never tried, and the message names minute_pick_wv.
        missingId:
        {
            id = R.id.cancel_tv;
            final TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
            if (cancelTv == null) {
                break missingId;
            }
            id = R.id.confirm_tv;
            final TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
            if (confirmTv == null) {
                break missingId;
            }
            id = R.id.hour_pick_wv;
            // WheelView comes from com.contrarywind.view. The assignment casts the generic result,
            // so a view of another type with this id throws ClassCastException.
            final WheelView hourPickWv = ViewBindings.findChildViewById(rootView, id);
            if (hourPickWv == null) {
                break missingId;
            }
            id = R.id.minute_pick_wv;
            final WheelView minutePickWv = ViewBindings.findChildViewById(rootView, id);
            if (minutePickWv == null) {
                break missingId;
            }
            id = R.id.time_pick_llc;
            // The container is checked like any other view: if it is absent, bind throws even when
            // both wheels were found.
            final LinearLayoutCompat timePickLlc = ViewBindings.findChildViewById(rootView, id);
            if (timePickLlc == null) {
                break missingId;
            }
            id = R.id.title_tv;
            final TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }
            id = R.id.top_bar_cl;
            // top_bar_cl must be a descendant of the root, since findChildViewById never returns
            // the root itself.
            final ConstraintLayout topBarCl = ViewBindings.findChildViewById(rootView, id);
            if (topBarCl == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new LayoutBottomSheetHourMinuteDialogBinding((ConstraintLayout) rootView, cancelTv,
                    confirmTv, hourPickWv, minutePickWv, timePickLlc, titleTv, topBarCl);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutBottomSheetHourMinuteDialogBinding inflate(
            @NonNull final LayoutInflater inflater) {
        // Passes a null parent with no attach, so the root's layout attributes are not turned into
        // parent layout params.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomSheetHourMinuteDialogBinding inflateWithParent(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // attachToRoot is false, so the call returns the inflated root; attaching is done
        // separately below.
        final View root = inflater.inflate(R.layout.layout_bottom_sheet_hour_minute_dialog, parent,
                false);
        if (attachToParent) {
            // Throws NullPointerException if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
