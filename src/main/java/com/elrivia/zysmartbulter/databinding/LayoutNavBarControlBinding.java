/*
 * Binds a navigation bar like LayoutNavBarBinding but without the right-hand text: a
 * ConstraintLayout root that doubles as the top bar, with back and menu buttons, a title and a
 * subtitle. bind resolves four children by id in order and reuses the root as topBarCl. It throws,
 * naming the first id it could not find. The back button, menu button and title also have one
 * alias each.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;

public final class LayoutNavBarControlBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backIb;

    @NonNull
    public final ImageButton lastMenuIb;

    @NonNull
    public final TextView subTitleTv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final ConstraintLayout topBarCl;

    // Further names the screens use for views above (same objects).
    @NonNull
    public final ImageButton ivBack;

    @NonNull
    public final ImageButton ivMore;

    @NonNull
    public final TextView tvTitle;

    /**
     * ivBack, ivMore and tvTitle receive the backIb, lastMenuIb and titleTv references; subTitleTv
     * and topBarCl have no alias.
     */
    private LayoutNavBarControlBinding(@NonNull final ConstraintLayout rootView,
                                       @NonNull final ImageButton backIb,
                                       @NonNull final ImageButton lastMenuIb,
                                       @NonNull final TextView subTitleTv,
                                       @NonNull final TextView titleTv,
                                       @NonNull final ConstraintLayout topBarCl) {
        this.rootView = rootView;
        this.backIb = backIb;
        this.lastMenuIb = lastMenuIb;
        this.subTitleTv = subTitleTv;
        this.titleTv = titleTv;
        this.topBarCl = topBarCl;
        this.ivBack = backIb;
        this.ivMore = lastMenuIb;
        this.tvTitle = titleTv;
    }

    @NonNull
    public static LayoutNavBarControlBinding bind(@NonNull final View rootView) {
        // Each lookup stores its id first so the failure message can name the missing view.
        int id;
        // There are four lookups, and the first null result breaks out with id naming it. For
        // example, with sub_title_tv missing, the message names sub_title_tv and title_tv is never
        // searched.
        missingId:
        {
            id = R.id.back_ib;
            final ImageButton backIb = ViewBindings.findChildViewById(rootView, id);
            if (backIb == null) {
                break missingId;
            }
            id = R.id.last_menu_ib;
            final ImageButton lastMenuIb = ViewBindings.findChildViewById(rootView, id);
            if (lastMenuIb == null) {
                break missingId;
            }
            id = R.id.sub_title_tv;
            final TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (subTitleTv == null) {
                break missingId;
            }
            id = R.id.title_tv;
            final TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }
            // The top bar is the root view itself.
            final ConstraintLayout topBarCl = (ConstraintLayout) rootView;
            // topBarCl and rootView are one object, both cast from rootView, so a root of another
            // type throws ClassCastException.
            return new LayoutNavBarControlBinding((ConstraintLayout) rootView, backIb, lastMenuIb,
                    subTitleTv, titleTv, topBarCl);
        }
        // Reached only after a break, with id set to the resource id of the failed lookup.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
