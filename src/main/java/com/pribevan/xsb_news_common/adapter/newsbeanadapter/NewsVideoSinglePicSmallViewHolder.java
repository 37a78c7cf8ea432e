/*
 * Shows a single-picture video item with a duration label. The constructor inflates the duration
 * stub and marks the play button as hidden, and bindData adds the formatted video_duration after
 * the parent's binding.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

public class NewsVideoSinglePicSmallViewHolder extends NewsSinglePicViewHolder {
    ViewStub durationStub;
    TextView videoTimeView;

    NewsVideoSinglePicSmallViewHolder(View itemView, int itemType) {
        super(itemView, itemType);
        durationStub = itemView.findViewById(R.id.vs_video_duration);
        // The stub must be inflated before the lookup below, because rtv_video_time exists only
        // after inflation.
        durationStub.inflate();
        videoTimeView = itemView.findViewById(R.id.rtv_video_time);
        setVideoTimeDrawable(videoTimeView);
        //标记该条目不显示播放按钮
        if (playButton != null) {
            playButton.setTag(R.id.news_list_show_playBtn, 0);
        }
    }

    @Override
    public void bindData(int position, NewsBean newsBean) {
        super.bindData(position, newsBean);
        // The formatted duration is set after the parent bind, which has already set up the
        // picture.
        videoTimeView.setText(NewsCommonUtils.getStringForTime(newsBean.video_duration));
    }
}
