package com.melnefen.torvitix.djh.adapter.base;

import androidx.viewbinding.ViewBinding;

import me.jingbin.library.adapter.BaseByViewHolder;

/**
 * A list holder around a view binding: the binding's root is the row, and onBindingView binds
 * each bean.
 */
public abstract class BaseVBindingHolder<T, VB extends ViewBinding> extends BaseByViewHolder<T> {
    private final VB mBinding;

    public BaseVBindingHolder(VB binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public VB getBinding() {
        return mBinding;
    }

    protected abstract void onBindingView(BaseVBindingHolder<T, VB> holder, T bean, int position);

    @Override
    protected void onBaseBindView(BaseByViewHolder<T> holder, T bean, int position) {
        onBindingView(this, bean, position);
    }
}
