package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.view.View;

/**
 * 论坛帖 主图: a forum post without list title, shown with its first picture at full width.
 */
public class NewsSinglePicBigForumItemViewHolder extends NewsSinglePicForumItemViewHolder {

    public NewsSinglePicBigForumItemViewHolder(View view, int type) {
        super(view, type);
    }
}
