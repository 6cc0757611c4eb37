/*
 * Binds the video list item: a ConstraintLayout root holding a FrameLayout container, a
 * PrepareView from the video controller library, a title TextView and a bar view. inflate expands
 * R.layout.item_video_list and passes the root to bind. bind resolves the four views by id in
 * order and either returns a binding or throws with the name of the first missing id. Two of the
 * views also get a second field name.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;

import xyz.doikki.videocontroller.component.PrepareView;

public final class ItemVideoListBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flVideoContainer;

    @NonNull
    public final PrepareView previewView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vBar;

    // Further names the screens use for views above (same objects).
    @NonNull
    public final FrameLayout playerContainer;

    @NonNull
    public final TextView titleText;

    /**
     * playerContainer and titleText hold the same objects as flVideoContainer and tvTitle;
     * previewView and vBar have only one name each.
     */
    private ItemVideoListBinding(@NonNull final ConstraintLayout rootView,
                                 @NonNull final FrameLayout flVideoContainer,
                                 @NonNull final PrepareView previewView,
                                 @NonNull final TextView tvTitle, @NonNull final View vBar) {
        this.rootView = rootView;
        this.flVideoContainer = flVideoContainer;
        this.previewView = previewView;
        this.tvTitle = tvTitle;
        this.vBar = vBar;
        this.playerContainer = flVideoContainer;
        this.titleText = tvTitle;
    }

    @NonNull
    public static ItemVideoListBinding bind(@NonNull final View rootView) {
        // Each lookup stores its id first so the failure message can name the missing view.
        int id;
        // Every failed lookup breaks out here with id unchanged, so the throw below knows which
        // lookup failed. For example, if preview_view is missing while fl_video_container is
        // present, the message names preview_view.
        missingId:
        {
            id = R.id.fl_video_container;
            final FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
            if (flVideoContainer == null) {
                break missingId;
            }
            id = R.id.preview_view;
            // The generic findChildViewById result is cast to PrepareView on assignment, so a view
            // of another type with this id throws ClassCastException here.
            final PrepareView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }
            id = R.id.tv_title;
            final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.v_bar;
            final View vBar = ViewBindings.findChildViewById(rootView, id);
            if (vBar == null) {
                break missingId;
            }
            // rootView is cast to ConstraintLayout, so binding a tree with a different root type
            // throws ClassCastException.
            return new ItemVideoListBinding((ConstraintLayout) rootView, flVideoContainer,
                    previewView, tvTitle, vBar);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemVideoListBinding inflate(@NonNull final LayoutInflater inflater,
                                               @Nullable final ViewGroup parent,
                                               final boolean attachToParent) {
        // parent is passed only so the inflater can build layout params for it. Attaching is done
        // below, so that bind gets the item root and not the parent.
        final View root = inflater.inflate(R.layout.item_video_list, parent, false);
        // parent must not be null when attachToParent is true, since addView is called on it.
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
