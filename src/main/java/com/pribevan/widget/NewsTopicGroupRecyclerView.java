package com.pribevan.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** The list of news inside a topic-group row: it lays out all its items and leaves scrolling to the outer list. */
public class NewsTopicGroupRecyclerView extends RecyclerView {
    public NewsTopicGroupRecyclerView(Context context) {
        this(context, null);
    }

    public NewsTopicGroupRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsTopicGroupRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNestedScrollingEnabled(false);
    }
}
