/*
 * Defines the two steps MultiTypeAdapter calls for one data type: create a holder for a row, then
 * bind an item of type T to it. Binding may repeat on the same holder as rows are recycled.
 */
package com.tormenix.xsb_richEditText.base.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 一种数据类型的条目视图：创建 ViewHolder 并绑定数据，由 MultiTypeAdapter 按数据的类型分发
 */
public abstract class ViewHolderInflater<T, VH extends RecyclerView.ViewHolder> {

    @NonNull
    public abstract VH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    public abstract void onBindViewHolder(@NonNull VH holder, T item);
}
