/*
 * Implements ViewBinding for the tab layout item by returning the ConstraintLayout held in
 * rootView as its root.
 */
package com.elrivia.zysmartbulter.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemTablayoutBinding implements ViewBinding {

    private ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
