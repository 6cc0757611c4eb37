/*
 * Base RecyclerView holder built from a ViewBinding; it uses the binding's root as the item view
 * and keeps the binding for subclasses.
 */
package com.elrivia.zysmartbulter.module.base;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class BaseViewHolder<E extends ViewBinding> extends RecyclerView.ViewHolder {

    public E binding;

    public BaseViewHolder(E binding){
        super(binding.getRoot());
        this.binding = binding;
    }

}
