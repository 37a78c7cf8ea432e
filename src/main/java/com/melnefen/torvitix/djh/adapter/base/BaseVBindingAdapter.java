package com.melnefen.torvitix.djh.adapter.base;

import androidx.viewbinding.ViewBinding;

import java.util.List;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;

/**
 * A list adapter of view-binding rows: subclasses inflate their binding into a BaseViewHolder in
 * onCreateViewHolder and fill it in bindView.
 */
public abstract class BaseVBindingAdapter<T, VB extends ViewBinding> extends BaseByRecyclerViewAdapter<T, BaseVBindingHolder<T, VB>> {

    public BaseVBindingAdapter() {
        super();
    }

    public BaseVBindingAdapter(List<T> data) {
        super(data);
    }

    protected abstract void bindView(BaseVBindingHolder<T, VB> holder, T bean, VB binding, int position);

    /** The row holder of this adapter: binds through the adapter's bindView. */
    public class BaseViewHolder extends BaseVBindingHolder<T, VB> {
        public BaseViewHolder(VB binding) {
            super(binding);
        }

        @Override
        protected void onBindingView(BaseVBindingHolder<T, VB> holder, T bean, int position) {
            bindView(holder, bean, getBinding(), position);
        }
    }
}
