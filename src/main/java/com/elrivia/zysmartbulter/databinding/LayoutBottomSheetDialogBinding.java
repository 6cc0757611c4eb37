/*
 * Binds the bottom sheet dialog layout: a ConstraintLayout root with a top bar holding title,
 * cancel and confirm text, plus a RecyclerView. inflate inflates with no parent, and
 * inflateWithParent inflates R.layout.layout_bottom_sheet_dialog and passes the root to bind. bind
 * resolves five child views by id in a fixed order and either builds the binding or throws, naming
 * the first id not found. Cancel, confirm and the list each have a second field name holding the
 * same view.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;

public final class LayoutBottomSheetDialogBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelTv;

    @NonNull
    public final TextView confirmTv;

    @NonNull
    public final RecyclerView recyclerRv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final ConstraintLayout topBarCl;

    // Further names the screens use for views above (same objects).
    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * titleTv and topBarCl get no alias; cancelText, confirmText and recyclerView repeat the
     * cancelTv, confirmTv and recyclerRv arguments.
     */
    private LayoutBottomSheetDialogBinding(@NonNull final ConstraintLayout rootView,
                                           @NonNull final TextView cancelTv,
                                           @NonNull final TextView confirmTv,
                                           @NonNull final RecyclerView recyclerRv,
                                           @NonNull final TextView titleTv,
                                           @NonNull final ConstraintLayout topBarCl) {
        this.rootView = rootView;
        this.cancelTv = cancelTv;
        this.confirmTv = confirmTv;
        this.recyclerRv = recyclerRv;
        this.titleTv = titleTv;
        this.topBarCl = topBarCl;
        this.cancelText = cancelTv;
        this.confirmText = confirmTv;
        this.recyclerView = recyclerRv;
    }

    @NonNull
    public static LayoutBottomSheetDialogBinding bind(@NonNull final View rootView) {
        // Each lookup stores its id first so the failure message can name the missing view.
        int id;
        // Leaving this block by break skips the return and reaches the throw with id set to the
        // lookup that failed. For example, with title_tv absent, the three earlier lookups succeed
        // and the message names title_tv.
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
            id = R.id.recycler_rv;
            // The generic result is cast to RecyclerView on assignment, so a view of another class
            // with this id throws ClassCastException.
            final RecyclerView recyclerRv = ViewBindings.findChildViewById(rootView, id);
            if (recyclerRv == null) {
                break missingId;
            }
            id = R.id.title_tv;
            final TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }
            // top_bar_cl is searched only among the root's descendants, so it must be a nested
            // view, not the root itself.
            id = R.id.top_bar_cl;
            final ConstraintLayout topBarCl = ViewBindings.findChildViewById(rootView, id);
            if (topBarCl == null) {
                break missingId;
            }
            // rootView is cast here, so a root that is not a ConstraintLayout throws
            // ClassCastException.
            return new LayoutBottomSheetDialogBinding((ConstraintLayout) rootView, cancelTv,
                    confirmTv, recyclerRv, titleTv, topBarCl);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutBottomSheetDialogBinding inflate(@NonNull final LayoutInflater inflater) {
        // With a null parent, the root's layout attributes get no LayoutParams from a parent, and
        // nothing is attached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomSheetDialogBinding inflateWithParent(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // The view is never attached during inflation, so the returned root is the dialog layout
        // itself and not parent.
        final View root = inflater.inflate(R.layout.layout_bottom_sheet_dialog, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, since addView is called on it.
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
