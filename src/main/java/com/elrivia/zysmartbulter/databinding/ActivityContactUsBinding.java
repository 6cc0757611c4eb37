/*
 * Gives the contact-us screen typed references to a back button, four ConstraintLayout containers
 * and eight label and value text views. The inflate overloads end in bind, which checks thirteen
 * ids one after another. It builds the binding only when every lookup succeeds. The first absent
 * id ends the checks and is reported by name in a NullPointerException, so later ids are not
 * looked up in that case.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;

public final class ActivityContactUsBinding implements ViewBinding {
    /**
     * Private; getRoot exposes it, and bind obtains it by casting the given view to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backIb;

    /**
     * Bound from the id cL_work_quantum, whose spelling with a capital L differs from the other
     * container ids.
     */
    @NonNull
    public final ConstraintLayout clWorkQuantum;

    @NonNull
    public final ConstraintLayout clServiceNumber;

    @NonNull
    public final ConstraintLayout clWechatNumber;

    @NonNull
    public final ConstraintLayout topCl;

    @NonNull
    public final TextView tvLabelPhoneNumber;

    @NonNull
    public final TextView tvLabelServiceNumber;

    @NonNull
    public final TextView tvLabelTimeQuantum;

    @NonNull
    public final TextView tvServiceNumber;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTimeQuantum;

    @NonNull
    public final TextView tvTitleBig;

    @NonNull
    public final TextView tvWechatNumber;

    /**
     * Only bind calls this, after all thirteen views were found, so none of the fields is null.
     */
    private ActivityContactUsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton backIb, @NonNull ConstraintLayout clWorkQuantum,
            @NonNull ConstraintLayout clServiceNumber, @NonNull ConstraintLayout clWechatNumber,
            @NonNull ConstraintLayout topCl, @NonNull TextView tvLabelPhoneNumber,
            @NonNull TextView tvLabelServiceNumber, @NonNull TextView tvLabelTimeQuantum,
            @NonNull TextView tvServiceNumber, @NonNull TextView tvSubtitle,
            @NonNull TextView tvTimeQuantum, @NonNull TextView tvTitleBig,
            @NonNull TextView tvWechatNumber) {
        this.rootView = rootView;
        this.backIb = backIb;
        this.clWorkQuantum = clWorkQuantum;
        this.clServiceNumber = clServiceNumber;
        this.clWechatNumber = clWechatNumber;
        this.topCl = topCl;
        this.tvLabelPhoneNumber = tvLabelPhoneNumber;
        this.tvLabelServiceNumber = tvLabelServiceNumber;
        this.tvLabelTimeQuantum = tvLabelTimeQuantum;
        this.tvServiceNumber = tvServiceNumber;
        this.tvSubtitle = tvSubtitle;
        this.tvTimeQuantum = tvTimeQuantum;
        this.tvTitleBig = tvTitleBig;
        this.tvWechatNumber = tvWechatNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and does not attach, so the returned root has no parent layout params.
     */
    @NonNull
    public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false returns the layout's root rather than parent, which is the view bind must
        // get.
        View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
        // When true, parent must be non-null because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContactUsBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            // back_ib is checked first, so when several views are absent the message names the
            // earliest one in this sequence.
            id = R.id.back_ib;
            ImageButton backIb = ViewBindings.findChildViewById(rootView, id);
            if (backIb == null) {
                break missingId;
            }

            id = R.id.cL_work_quantum;
            ConstraintLayout clWorkQuantum = ViewBindings.findChildViewById(rootView, id);
            if (clWorkQuantum == null) {
                break missingId;
            }

            id = R.id.cl_service_number;
            ConstraintLayout clServiceNumber = ViewBindings.findChildViewById(rootView, id);
            if (clServiceNumber == null) {
                break missingId;
            }

            id = R.id.cl_wechat_number;
            ConstraintLayout clWechatNumber = ViewBindings.findChildViewById(rootView, id);
            if (clWechatNumber == null) {
                break missingId;
            }

            // top_cl is found among the root's children like the other views, separately from the
            // root view passed to bind.
            id = R.id.top_cl;
            ConstraintLayout topCl = ViewBindings.findChildViewById(rootView, id);
            if (topCl == null) {
                break missingId;
            }

            id = R.id.tv_label_phone_number;
            TextView tvLabelPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelPhoneNumber == null) {
                break missingId;
            }

            id = R.id.tv_label_service_number;
            TextView tvLabelServiceNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelServiceNumber == null) {
                break missingId;
            }

            id = R.id.tv_label_time_quantum;
            TextView tvLabelTimeQuantum = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelTimeQuantum == null) {
                break missingId;
            }

            id = R.id.tv_service_number;
            TextView tvServiceNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceNumber == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_time_quantum;
            TextView tvTimeQuantum = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeQuantum == null) {
                break missingId;
            }

            id = R.id.tv_title_big;
            TextView tvTitleBig = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleBig == null) {
                break missingId;
            }

            // Last check; passing it means every required view exists.
            id = R.id.tv_wechat_number;
            TextView tvWechatNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvWechatNumber == null) {
                break missingId;
            }

            // All thirteen lookups passed; if rootView is not a ConstraintLayout the cast throws
            // ClassCastException here instead of the missing-view error.
            return new ActivityContactUsBinding((ConstraintLayout) rootView, backIb, clWorkQuantum,
                    clServiceNumber, clWechatNumber, topCl, tvLabelPhoneNumber, tvLabelServiceNumber,
                    tvLabelTimeQuantum, tvServiceNumber, tvSubtitle, tvTimeQuantum, tvTitleBig,
                    tvWechatNumber);
        }
        // id still holds the value set just before the failed lookup, so its resource name
        // identifies the absent view in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
