/*
 * Shows each SearchKeysData entry of a list as one padded TextView line holding the entry's name.
 */
package com.ixretro.zswl.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixretro.zswl.bean.SearchKeysData;

import java.util.List;

/**
 * Search history words (one line each).
 */
public class SearchAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The adapter keeps the list by reference and never copies or changes it.
     */
    private final List<SearchKeysData> keys;

    public SearchAdapter(Context context, List<SearchKeysData> keys) {
        this.context = context;
        this.keys = keys;
    }

    @Override
    public int getCount() {
        return keys.size();
    }

    @Override
    public SearchKeysData getItem(int position) {
        return keys.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when entries are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The adapter reuses convertView only when it is a TextView and otherwise builds a new
        // one. Padding is in pixels and is set again on each bind.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        tv.setPadding(24, 16, 24, 16);
        tv.setText(keys.get(position).getName());
        return tv;
    }
}
