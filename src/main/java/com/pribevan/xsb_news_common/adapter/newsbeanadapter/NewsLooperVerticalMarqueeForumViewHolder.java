/*
 * Shows a forum cell with a title, a looping vertical marquee of forum entries and a header link
 * to a more page. The item click listener goes straight to the marquee, and setHeaderBannerMode
 * passes the show mode on to it.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.view.View;
import android.widget.TextView;

import com.pribevan.listener.OnItemClickListener;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.widget.marqee.MarqueeLayout;

/**
 * 论坛
 */
public class NewsLooperVerticalMarqueeForumViewHolder extends NewsBeanViewHolder {
    TextView titleView, moreTextView;
    private MarqueeLayout looperLayout;

    NewsLooperVerticalMarqueeForumViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
        titleView =  itemView.findViewById(R.id.rtv_title);
        looperLayout = itemView.findViewById(R.id.ml_looper);
        // Hides the marquee's point text once, when the holder is created.
        looperLayout.setPointTextGone();
        moreTextView = itemView.findViewById(R.id.tv_more);
    }
    private static void jumpToMore(NewsBean newsBean, View view) {
        JumpUtils.activityJump(view.getContext(),newsBean.form_more_link);
    }
    @Override
    public void bindData(int position, NewsBean bean) {
        titleView.setText(bean.list_title);
        // Gives the marquee the cell's adapter position together with the new entries.
        looperLayout.setPosition(position);
        looperLayout.setList(bean.form_list_beans);
        // The listener is set again on each bind so it opens the current bean's form_more_link.
        itemView.findViewById(R.id.ll_TitleMore).setOnClickListener(view -> jumpToMore(bean, view));
    }

    public NewsLooperVerticalMarqueeForumViewHolder setItemClickListener(OnItemClickListener l) {
        looperLayout.setOnItemClickListener(l);
        return this;
    }

    @Override
    public void setHeaderBannerMode(int showMode) {
        if (looperLayout != null) {
            looperLayout.setShowMode(showMode);
        }
    }
}
