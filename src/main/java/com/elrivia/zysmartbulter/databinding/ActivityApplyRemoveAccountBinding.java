/*
 * Binds the views of activity_apply_remove_account to typed final fields. inflate creates the tree
 * and passes its root to bind. bind resolves the toolbar first, then the radio group, the text
 * input, the reason layout and the submit button, in that fixed order. A missing view stops bind
 * with a NullPointerException carrying that view's resource name, so a binding is returned only
 * when all five views were found.
 */
package com.elrivia.zysmartbulter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrivia.zysmartbulter.R;

/**
 * Views of activity_apply_remove_account: the reason choices (rb_1..rb_3), the free-text reason and the submit button.
 */
public final class ActivityApplyRemoveAccountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LayoutNavBarBinding navBar;

    /**
     * The choices inside the group get no fields of their own here.
     */
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final EditText reasonInput;

    @NonNull
    public final ConstraintLayout reasonLayout;

    @NonNull
    public final Button submitButton;

    private ActivityApplyRemoveAccountBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutNavBarBinding navBar, @NonNull RadioGroup radioGroup,
            @NonNull EditText reasonInput, @NonNull ConstraintLayout reasonLayout,
            @NonNull Button submitButton) {
        this.rootView = rootView;
        this.navBar = navBar;
        this.radioGroup = radioGroup;
        this.reasonInput = reasonInput;
        this.reasonLayout = reasonLayout;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityApplyRemoveAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityApplyRemoveAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching returns the layout root itself, which bind
        // needs. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_apply_remove_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityApplyRemoveAccountBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            // The toolbar comes first, so if every view is missing the error names top_toolbar_tb,
            // the id behind navBar.
            id = R.id.top_toolbar_tb;
            View navBar = ViewBindings.findChildViewById(rootView, id);
            if (navBar == null) {
                break missingId;
            }
            // Wraps the included toolbar in its own binding before the remaining lookups run.
            LayoutNavBarBinding binding_navBar = LayoutNavBarBinding.bind(navBar);

            id = R.id.radio_group;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.reason_input;
            // The EditText type is enforced by this assignment: a view of another class with this
            // id throws ClassCastException.
            EditText reasonInput = ViewBindings.findChildViewById(rootView, id);
            if (reasonInput == null) {
                break missingId;
            }

            id = R.id.reason_layout;
            ConstraintLayout reasonLayout = ViewBindings.findChildViewById(rootView, id);
            if (reasonLayout == null) {
                break missingId;
            }

            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // This cast fails if the layout's root is not a ConstraintLayout.
            return new ActivityApplyRemoveAccountBinding((ConstraintLayout) rootView,
                    binding_navBar, radioGroup, reasonInput, reasonLayout, submitButton);
        }
        // For example, if only submit_button is missing, the four earlier lookups pass and the
        // message names submit_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
