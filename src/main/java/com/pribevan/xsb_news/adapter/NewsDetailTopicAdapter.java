package com.pribevan.xsb_news.adapter;

import android.content.Context;

import com.pribevan.xsb_news_common.adapter.newsbeanadapter.NewsBeanListAdapter;

/**
 * The news list of a special-topic (专题) page: the news list items of NewsBeanListAdapter.
 */
public class NewsDetailTopicAdapter extends NewsBeanListAdapter {
    public NewsDetailTopicAdapter(Context context) {
        super(context);
    }
}
