/*
 * Implements ViewBinding for the wheel view item by returning the TextView kept in rootView as its
 * root.
 */
package com.elrivia.zysmartbulter.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemWheelViewBinding implements ViewBinding {

    private TextView rootView;

    @Override
    public TextView getRoot() {
        return this.rootView;
    }
}
