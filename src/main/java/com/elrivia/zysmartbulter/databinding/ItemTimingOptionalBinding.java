/*
 * Binds the timing option item layout to its four child views and its ConstraintLayout root.
 * inflate builds the view tree from R.layout.item_timing_optional and hands it to bind. bind looks
 * up each child by id and either builds the binding or throws, naming the first id it could not
 * find. Every child is exposed twice, under its id-based field and an alias, and both names point
 * at one object.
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

public final class ItemTimingOptionalBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View dividerV;

    @NonNull
    public final ImageView iconIv;

    @NonNull
    public final TextView leftTv;

    @NonNull
    public final TextView rightTv;

    // Further names the screens use for views above (same objects).
    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final View divider;

    /**
     * Private, so instances come only from bind after every lookup has succeeded. leftText,
     * rightText, iconImage and divider are set from the same arguments, so a change made through
     * either name shows on the same view.
     */
    private ItemTimingOptionalBinding(@NonNull final ConstraintLayout rootView,
                                      @NonNull final View dividerV, @NonNull final ImageView iconIv,
                                      @NonNull final TextView leftTv, @NonNull final TextView rightTv) {
        this.rootView = rootView;
        this.dividerV = dividerV;
        this.iconIv = iconIv;
        this.leftTv = leftTv;
        this.rightTv = rightTv;
        this.leftText = leftTv;
        this.rightText = rightTv;
        this.iconImage = iconIv;
        this.divider = dividerV;
    }

    @NonNull
    public static ItemTimingOptionalBinding bind(@NonNull final View rootView) {
        // Each lookup stores its id first so the failure message can name the missing view.
        int id;
        // A break leaves the block with id still holding the failed lookup. For example, if
        // left_tv is absent, id is R.id.left_tv and the message names it. Lookups run in a fixed
        // order, so only the first missing view is reported.
        missingId:
        {
            id = R.id.divider_v;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself, and returns null when none of them has the id.
            final View dividerV = ViewBindings.findChildViewById(rootView, id);
            if (dividerV == null) {
                break missingId;
            }
            id = R.id.icon_iv;
            final ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
            if (iconIv == null) {
                break missingId;
            }
            id = R.id.left_tv;
            final TextView leftTv = ViewBindings.findChildViewById(rootView, id);
            if (leftTv == null) {
                break missingId;
            }
            id = R.id.right_tv;
            final TextView rightTv = ViewBindings.findChildViewById(rootView, id);
            if (rightTv == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemTimingOptionalBinding((ConstraintLayout) rootView, dividerV, iconIv,
                    leftTv, rightTv);
        }
        // getResourceName gives the full package:type/name form of the id, which the message
        // appends.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemTimingOptionalBinding inflate(@NonNull final LayoutInflater inflater,
                                                    @Nullable final ViewGroup parent,
                                                    final boolean attachToParent) {
        // Inflating with attach false still lets parent supply layout params. It also returns the
        // item's own root rather than the parent, which is what bind needs.
        final View root = inflater.inflate(R.layout.item_timing_optional, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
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
