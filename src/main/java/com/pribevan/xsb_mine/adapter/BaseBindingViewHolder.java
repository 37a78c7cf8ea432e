/*
 * Generic holder that keeps a view binding and hands its root view to RecyclerView.ViewHolder.
 */
package com.pribevan.xsb_mine.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

class BaseBindingViewHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {
    public VB binding;

    public BaseBindingViewHolder(@NonNull VB binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
