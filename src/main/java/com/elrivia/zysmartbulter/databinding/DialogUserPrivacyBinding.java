/*
 * Exposes the RelativeLayout held in the private rootView field as the binding root through
 * getRoot, the only ViewBinding member.
 */
package com.elrivia.zysmartbulter.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogUserPrivacyBinding implements ViewBinding {
    @NonNull
    private RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
