/*
 * Adapts a list of strings to centred TextView cells for an AdapterView; each position shows the
 * string at that index.
 */
package com.ixretro.zswl.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Hot search words (keywords/recommend) as tappable cells.
 */
public class HotSearchWordAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The adapter keeps the list by reference, so later changes to it show only after
     * notifyDataSetChanged is called.
     */
    private final List<String> words;

    public HotSearchWordAdapter(Context context, List<String> words) {
        this.context = context;
        this.words = words;
    }

    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public String getItem(int position) {
        return words.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is already a TextView. Gravity and padding are
        // set again on each bind, and the padding is in pixels.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(16, 12, 16, 12);
        tv.setText(words.get(position));
        return tv;
    }
}
