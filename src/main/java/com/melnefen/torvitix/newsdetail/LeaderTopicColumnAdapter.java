package com.melnefen.torvitix.newsdetail;

import android.content.Context;

/**
 * The leadership-topic rows at the head of a channel (built from its banner adverts: type, title,
 * param and picture), shown as the channel list shows its items.
 */
public class LeaderTopicColumnAdapter extends MelneFenColumnAdapter {
    public LeaderTopicColumnAdapter(Context context) {
        super(context);
    }
}
