/*
 * Binds a navigation bar that holds a MessageView from the app's widget package, alongside back
 * and menu buttons and a title. bind resolves the four children by id in order and throws, naming
 * the first one missing. The root ConstraintLayout is kept only as rootView; there is no topBarCl
 * field. Three views also carry a second name.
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
import com.elrivia.zysmartbulter.module.widget.MessageView;

public final class LayoutNavBarMainBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backIb;

    @NonNull
    public final ImageButton lastMenuIb;

    @NonNull
    public final MessageView messageMv;

    @NonNull
    public final TextView titleTv;

    // Further names the screens use for views above (same objects).
    @NonNull
    public final MessageView messageView;

    @NonNull
    public final ImageButton menuIv;

    @NonNull
    public final ImageButton scanIv;

    /**
     * Aliases: messageView is messageMv, menuIv is the back_ib button and scanIv is the
     * last_menu_ib button. A listener set through menuIv therefore lands on backIb.
     */
    private LayoutNavBarMainBinding(@NonNull final ConstraintLayout rootView,
                                    @NonNull final ImageButton backIb,
                                    @NonNull final ImageButton lastMenuIb,
                                    @NonNull final MessageView messageMv,
                                    @NonNull final TextView titleTv) {
        this.rootView = rootView;
        this.backIb = backIb;
        this.lastMenuIb = lastMenuIb;
        this.messageMv = messageMv;
        this.titleTv = titleTv;
        this.messageView = messageMv;
        this.menuIv = backIb;
        this.scanIv = lastMenuIb;
    }

    @NonNull
    public static LayoutNavBarMainBinding bind(@NonNull final View rootView) {
        // Each lookup stores its id first so the failure message can name the missing view.
        int id;
        // A null lookup breaks out with id unchanged. For example, if message_mv is absent, the
        // back and menu buttons were already found and the message names message_mv.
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
            id = R.id.message_mv;
            // The generic result is cast to MessageView on assignment, so a view of another class
            // with this id throws ClassCastException.
            final MessageView messageMv = ViewBindings.findChildViewById(rootView, id);
            if (messageMv == null) {
                break missingId;
            }
            id = R.id.title_tv;
            final TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }
            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new LayoutNavBarMainBinding((ConstraintLayout) rootView, backIb, lastMenuIb,
                    messageMv, titleTv);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
