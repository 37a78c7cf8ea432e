package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.view.View;

/**
 * 大图: a row with one full-width picture; the title stub sits over or under it
 * (news_isSingleBigPicTitleTop) and the picture takes the full-width size.
 */
public class NewsSingleBigPicViewHolder extends NewsSinglePicViewHolder {

    public NewsSingleBigPicViewHolder(View view, int itemType) {
        super(view, itemType);
    }
}
