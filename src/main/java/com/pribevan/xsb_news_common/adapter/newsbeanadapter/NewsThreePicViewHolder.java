/*
 * Adds a third picture to the two-picture holder. bindData shows index 2 in the main image and
 * index 1 in the second image, then puts index 0 in picThree.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.view.View;

import com.pribevan.view.CircleImageView;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsBean;

/**
 * description: 三图
 */
public class NewsThreePicViewHolder extends NewsTwoPicViewHolder {
    private CircleImageView picThree;

    NewsThreePicViewHolder(View itemView, int itemType) {
        super(itemView, itemType);
        picThree = itemView.findViewById(R.id.civ_pic_three);

    }

    @Override
    public void bindData(int position, NewsBean newsBean) {
        bindPicAt(newsBean, 2);
        displayImg(newsBean, picThree, newsBean.list_pics.get(0));
    }

}
