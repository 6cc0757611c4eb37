/*
 * Binds the views of the dialog_upgrade layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up nine child views by id and passes them with the root to
 * the private constructor. A binding exists only if every lookup succeeded, so each public field
 * is non-null for the binding's life. The root must be a ConstraintLayout, because bind casts it,
 * and the fields keep references into that one tree without refreshing them if it later changes.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;

public final class DialogUpgradeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Set once by the constructor; bind throws rather than build a binding with any view absent,
     * so callers can use these fields without null checks.
     */
    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final ImageView imageIv;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayoutCompat topLl;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvFileSize;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVersion;
    /**
     * Private, so bind is the only way to build one, and every argument has already been checked
     * non-null there.
     */
    private DialogUpgradeBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull Button btnCancel,
        @NonNull Button btnConfirm,
        @NonNull ImageView imageIv,
        @NonNull View line,
        @NonNull LinearLayoutCompat topLl,
        @NonNull TextView tvContent,
        @NonNull TextView tvFileSize,
        @NonNull TextView tvTitle,
        @NonNull TextView tvVersion
    ) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.imageIv = imageIv;
        this.line = line;
        this.topLl = topLl;
        this.tvContent = tvContent;
        this.tvFileSize = tvFileSize;
        this.tvTitle = tvTitle;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpgradeBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
        // parameters for the root and the add is done explicitly below; with attachToParent true,
        // parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_upgrade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpgradeBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with id holding the missing view's id.
        int id;
        // The labeled block lets any failed lookup jump past the return to the shared error path.
        // Lookups run in a fixed order and the first absent view wins: if btn_confirm and tv_title
        // are both missing, btn_cancel is found, the btn_confirm lookup breaks out with id set to
        // R.id.btn_confirm, and only that name is reported.
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.image_iv;
            ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
            if (imageIv == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.top_ll;
            LinearLayoutCompat topLl = ViewBindings.findChildViewById(rootView, id);
            if (topLl == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_file_size;
            TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
            if (tvFileSize == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // Reached only when all nine views were found; the cast throws ClassCastException, not
            // the missing-view error, if the layout root is another view type.
            return new DialogUpgradeBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
                    imageIv, line, topLl, tvContent, tvFileSize, tvTitle, tvVersion);
        }
        // Turns the numeric id into a readable package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
