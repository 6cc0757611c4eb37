/*
 * Holder for the adapter's empty-state row. It binds the view as a no-data layout and keeps the
 * parent so the adapter can match its width.
 */
package com.elrivia.zysmartbulter.module.base;

import android.view.View;
import android.view.ViewGroup;

import com.elrivia.zysmartbulter.databinding.LayoutNoDataBinding;

public class BaseEmptyViewHolder extends BaseViewHolder {

    public ViewGroup group;

    public BaseEmptyViewHolder(ViewGroup parent,View view){
        super(LayoutNoDataBinding.bind(view));
        group = parent;
    }

}
