/*
 * Adds a second picture to the single-picture holder. bindPicAt shows the given index in the main
 * image and the index before it in picTwo; position 1 puts index 1 in the main image and index 0
 * in picTwo.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.view.View;

import com.pribevan.view.CircleImageView;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsBean;

/**
 * description: 双图
 */
public class NewsTwoPicViewHolder extends NewsSinglePicViewHolder {
    private CircleImageView picTwo;

    NewsTwoPicViewHolder(View view, int itemType) {
        super(view, itemType);
        picTwo = view.findViewById(R.id.civ_pic_two);

    }

    @Override
    public void bindData(int position, NewsBean newsBean) {
        bindPicAt(newsBean, 1);
    }

    public void bindPicAt(NewsBean newsBean, int position) {
        // Only setData and bindPics run here, so the live-preview and bottom-tag steps of the
        // parent bindData are skipped.
        setData(newsBean);
        bindPics(newsBean, position);
        displayImg(newsBean, picTwo, newsBean.list_pics.get(position - 1));
    }
}
