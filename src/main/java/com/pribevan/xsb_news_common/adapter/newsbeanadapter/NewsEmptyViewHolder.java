/*
 * Holder that only passes its view and view type to NewsBeanViewHolder.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.view.View;

/**
 * 空白
 */
public class NewsEmptyViewHolder extends NewsBeanViewHolder {

    public NewsEmptyViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
    }
}
