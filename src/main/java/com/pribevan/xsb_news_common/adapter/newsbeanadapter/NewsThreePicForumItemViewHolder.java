/*
 * Shows a forum post in a three-picture style. It builds on the single-picture forum holder but
 * stops that holder from filling the first image and fills all three images itself, in reverse
 * list order. It also shows a hot tag when the post has no title and is marked as chosen.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.pribevan.view.CircleImageView;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

/**
 * desc: 论坛贴 三图样式
 */
public class NewsThreePicForumItemViewHolder extends NewsSinglePicForumItemViewHolder {
    private CircleImageView civ_pic_three;
    private CircleImageView civ_pic_two;

    public NewsThreePicForumItemViewHolder(View itemView, int itemType) {
        super(itemView, itemType);

        civ_pic_three = itemView.findViewById(R.id.civ_pic_three);
        civ_pic_two = itemView.findViewById(R.id.civ_pic_two);
    }

    @Override
    protected void setWidth(View civ_pic, NewsBean newsBean) {
        // The width comes from getWidth for this view type, and the height follows the bean's
        // aspect. For example, a width of 300 with an aspect of 0.75 gives a height of 225.
        ViewGroup.LayoutParams layoutParams = civ_pic.getLayoutParams();
        layoutParams.width = getWidth(getItemViewType());
        layoutParams.height = (int) (layoutParams.width * getAspect(newsBean));
        civ_pic.setLayoutParams(layoutParams);
    }

    @Override
    public void displayFirstImg(NewsBean newsBean) {
        //重写 防止父类调用
    }

    @Override
    public void bindData(int position, NewsBean newsBean) {
        super.bindData(position, newsBean);
        // Pictures are placed last to first. For example, with two pictures civ_pic gets "",
        // civ_pic_two gets index 1 and civ_pic_three gets index 0. A null list counts as size 0,
        // so all three URLs are empty.
        int size = newsBean.list_pics == null ? 0 : newsBean.list_pics.size();
        displayImg(newsBean, civ_pic, size < 3 ? "" : newsBean.list_pics.get(2));
        displayImg(newsBean, civ_pic_two, size < 2 ? "" : newsBean.list_pics.get(1));
        displayImg(newsBean, civ_pic_three, size == 0 ? "" : newsBean.list_pics.get(0));


        NewsCommonUtils.setVisibility(getView(R.id.imgHotTag),
                TextUtils.isEmpty(newsBean.list_title) && newsBean.getNews_forum_bean() != null && newsBean.getNews_forum_bean().is_chosen
                        ? View.VISIBLE : View.GONE);

    }
}
