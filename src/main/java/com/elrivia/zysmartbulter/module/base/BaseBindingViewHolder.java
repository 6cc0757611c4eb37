package com.elrivia.zysmartbulter.module.base;

import androidx.viewbinding.ViewBinding;

/**
 * Row holder for data items that exposes the binding cast to its concrete type E, alongside the
 * superclass's field.
 */
public class BaseBindingViewHolder<E extends ViewBinding> extends BaseViewHolder{

    public E binding;

    public BaseBindingViewHolder(ViewBinding viewBinding){
        super(viewBinding);
        binding = (E)viewBinding;
    }

}
