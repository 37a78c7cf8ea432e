package com.melnefen.torvitix.newsdetail;

import android.content.Context;

/**
 * The articles of a special topic inside a channel list, shown as the channel list shows them.
 */
public class SpecialNewsListAdapter extends MelneFenColumnAdapter {
    public SpecialNewsListAdapter(Context context) {
        super(context);
    }
}
