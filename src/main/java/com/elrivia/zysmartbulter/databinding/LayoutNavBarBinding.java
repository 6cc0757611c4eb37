/*
 * Binds the navigation bar layout, whose ConstraintLayout root also serves as its top bar, to a
 * back button, a menu button, a right-hand text, a subtitle and a title. bind finds the five
 * children by id in order and throws, naming the first one missing. No inflate method is offered,
 * so callers bind a view that already exists. Four of the views also sit behind many alias fields,
 * each holding the same reference.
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

public final class LayoutNavBarBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backIb;

    @NonNull
    public final ImageButton lastMenuIb;

    @NonNull
    public final TextView lastTextTv;

    @NonNull
    public final TextView subTitleTv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final ConstraintLayout topBarCl;

    // Further names the screens use for views above (same objects).
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView tips;

    @NonNull
    public final ImageButton back;

    @NonNull
    public final ImageButton backBtn;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton backView;

    @NonNull
    public final ImageButton ivBack;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView rightTv;

    @NonNull
    public final TextView right;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final TextView saveButton;

    @NonNull
    public final TextView rightButton;

    @NonNull
    public final ImageButton ivRight;

    @NonNull
    public final ImageButton ivMore;

    @NonNull
    public final ImageButton more;

    @NonNull
    public final ImageButton ivHelp;

    @NonNull
    public final ImageButton actionButton;

    /**
     * Aliases by source: titleTv backs six (tvTitle through tips), backIb six (back through
     * ivBack), lastTextTv six (tvRight through rightButton) and lastMenuIb five (ivRight through
     * actionButton). subTitleTv and topBarCl have none. Text set through contentText or tips
     * therefore changes the same TextView as titleTv.
     */
    private LayoutNavBarBinding(@NonNull final ConstraintLayout rootView,
                                @NonNull final ImageButton backIb,
                                @NonNull final ImageButton lastMenuIb,
                                @NonNull final TextView lastTextTv,
                                @NonNull final TextView subTitleTv,
                                @NonNull final TextView titleTv,
                                @NonNull final ConstraintLayout topBarCl) {
        this.rootView = rootView;
        this.backIb = backIb;
        this.lastMenuIb = lastMenuIb;
        this.lastTextTv = lastTextTv;
        this.subTitleTv = subTitleTv;
        this.titleTv = titleTv;
        this.topBarCl = topBarCl;
        this.tvTitle = titleTv;
        this.title = titleTv;
        this.titleView = titleTv;
        this.titleText = titleTv;
        this.contentText = titleTv;
        this.tips = titleTv;
        this.back = backIb;
        this.backBtn = backIb;
        this.btnBack = backIb;
        this.backButton = backIb;
        this.backView = backIb;
        this.ivBack = backIb;
        this.tvRight = lastTextTv;
        this.rightTv = lastTextTv;
        this.right = lastTextTv;
        this.rightText = lastTextTv;
        this.saveButton = lastTextTv;
        this.rightButton = lastTextTv;
        this.ivRight = lastMenuIb;
        this.ivMore = lastMenuIb;
        this.more = lastMenuIb;
        this.ivHelp = lastMenuIb;
        this.actionButton = lastMenuIb;
    }

    @NonNull
    public static LayoutNavBarBinding bind(@NonNull final View rootView) {
        // Each lookup stores its id first so the failure message can name the missing view.
        int id;
        // A failed lookup breaks here with id holding its resource id. For example, if
        // last_text_tv is absent, back_ib and last_menu_ib were already found and the message
        // names last_text_tv.
        missingId:
        {
            id = R.id.back_ib;
            // findChildViewById returns null when no descendant of rootView has this id. The
            // assignment casts to ImageButton, so a view of another class with this id throws
            // ClassCastException.
            final ImageButton backIb = ViewBindings.findChildViewById(rootView, id);
            if (backIb == null) {
                break missingId;
            }
            id = R.id.last_menu_ib;
            final ImageButton lastMenuIb = ViewBindings.findChildViewById(rootView, id);
            if (lastMenuIb == null) {
                break missingId;
            }
            id = R.id.last_text_tv;
            final TextView lastTextTv = ViewBindings.findChildViewById(rootView, id);
            if (lastTextTv == null) {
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
            // findChildViewById searches only below the root, so the root could not be found by
            // id; topBarCl is the same object as rootView. Both casts throw ClassCastException if
            // the root is not a ConstraintLayout.
            return new LayoutNavBarBinding((ConstraintLayout) rootView, backIb, lastMenuIb,
                    lastTextTv, subTitleTv, titleTv, topBarCl);
        }
        // getResourceName returns the full package:type/name form of the failed id, which the
        // message appends.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
