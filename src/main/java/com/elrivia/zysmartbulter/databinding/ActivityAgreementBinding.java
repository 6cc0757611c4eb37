/*
 * Binds the toolbar and web view of activity_agreement to final fields so they can be used
 * directly. inflate produces the tree and calls bind. bind finds the toolbar by top_toolbar_tb,
 * wraps it in its own binding, then finds web_view, throwing with the resource name of whichever
 * view is missing.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;

/**
 * Views of activity_agreement: the title bar and the web view showing the agreement text.
 */
public final class ActivityAgreementBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LayoutNavBarBinding topToolbar;

    @NonNull
    public final WebView webView;

    private ActivityAgreementBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutNavBarBinding topToolbar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.topToolbar = topToolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is not attached during inflation, so the returned view is the layout root. The
        // optional addView below attaches it and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAgreementBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.top_toolbar_tb;
            View topToolbar = ViewBindings.findChildViewById(rootView, id);
            if (topToolbar == null) {
                break missingId;
            }
            // The field is topToolbar, but its id is top_toolbar_tb.
            LayoutNavBarBinding binding_topToolbar = LayoutNavBarBinding.bind(topToolbar);

            id = R.id.web_view;
            // A view with this id that is not a WebView fails with ClassCastException at this
            // assignment.
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new ActivityAgreementBinding((ConstraintLayout) rootView, binding_topToolbar,
                    webView);
        }
        // For example, a layout missing web_view throws a NullPointerException naming web_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
