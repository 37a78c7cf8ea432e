package com.melnefen.torvitix.djh.adapter.base.adapter;

import android.content.Context;

import java.util.List;

/**
 * A SuperBaseAdapter over one list of rows; allData is that list itself, so removing from it
 * removes the row.
 */
public abstract class BaseAdapter<T> extends SuperBaseAdapter<T> {

    public BaseAdapter(Context context) {
        super(context);
    }

    public List<T> getAllData() {
        return mData;
    }
}
