/*
 * Implements ViewBinding with one ConstraintLayout field, and getRoot hands back that field
 * unchanged.
 */
package com.elrivia.zysmartbulter.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityDefenceBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
