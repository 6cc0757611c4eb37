/*
 * Exposes the ConstraintLayout held in the private rootView field as the binding root through
 * getRoot, its only method.
 */
package com.elrivia.zysmartbulter.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentDeviceRoomListBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
