package com.pribevan.listener;

import android.view.View;

/**
 * Item click of the project's list adapters: the clicked view, the item bound to it and its
 * position (-1 when unknown).
 */
public interface OnItemClickListener<T> {
    void onItemClick(View view, T item, int position);
}
