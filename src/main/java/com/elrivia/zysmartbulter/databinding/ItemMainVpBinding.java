/*
 * Implements ViewBinding for a pager item by returning the rootView field, a ConstraintLayout,
 * from getRoot.
 */
package com.elrivia.zysmartbulter.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemMainVpBinding implements ViewBinding {
    private ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
