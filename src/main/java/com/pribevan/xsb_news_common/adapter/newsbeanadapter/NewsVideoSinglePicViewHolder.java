/*
 * Shows a video item with one picture that can play inline in the list. The layout resource
 * news_list_need_playVideo decides whether bindData binds the picture to the shared
 * VideoPlayerViewManager or just forwards picture clicks to the item. getVisibleHeight measures
 * how much of the item shows inside a container. autoPlay clicks the picture to start playback
 * when the settings and network allow it and the screen is not in full screen. The item view's
 * context must be an Activity, because the constructor casts it to reach the window's decor view.
 */
package com.pribevan.xsb_news_common.adapter.newsbeanadapter;

import android.app.Activity;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvivan.base.utils.SettingConfigUtils;
import com.pribevan.mvp.utils.UMengToolsInit;
import com.pribevan.utils.NetUtils;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.VideoPlayerViewManager;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

/**
 * description: 视频单图
 */
public class NewsVideoSinglePicViewHolder extends NewsSinglePicViewHolder {
    private VideoPlayerViewManager playerManager;
    private ViewGroup decorView;
    private TextView videoTimeView;
    private ProgressBar bufferingBar;
    private UMengToolsInit.ShareBean shareBean;
    boolean needPlayVideo;

    NewsVideoSinglePicViewHolder(View itemView, int itemType) {
        super(itemView, itemType);
        bufferingBar = itemView.findViewById(R.id.exo_buffering);
        videoTimeView = itemView.findViewById(R.id.rtv_video_time);
        setVideoTimeDrawable(videoTimeView);

        playerManager = VideoPlayerViewManager.getInstance();
        // The decor view is passed to the player manager in bindData. Its exact use inside the
        // manager is not visible here.
        decorView = (ViewGroup) ((Activity) itemView.getContext()).getWindow().getDecorView();
        needPlayVideo = itemView.getResources().getBoolean(R.bool.news_list_need_playVideo);
        //标记该条目不显示播放按钮
        if (playButton != null) {
            playButton.setTag(R.id.news_list_show_playBtn, 0);
        }

    }

    @Override
    public void bindData(int position, NewsBean newsBean) {
        super.bindData(position, newsBean);
        // The picture is tagged as a video target, and the item view is stored on it, after the
        // parent bind.
        picWithTag = itemView.findViewById(R.id.civ_pic_with_tag);
        picWithTag.setTag(R.id.news_list_video_tag, 1);
        picWithTag.setTag(R.id.news_list_video_item_tag, itemView);
        // The constructor sets news_list_show_playBtn on the button, so a button found in the
        // layout ends up GONE here.
        NewsCommonUtils.setVisibility(playButton, playButton != null && playButton.getTag(R.id.news_list_show_playBtn) == null ? View.VISIBLE : View.GONE);
        NewsCommonUtils.setVisibility(bufferingBar, View.GONE);
        NewsCommonUtils.setVisibility(videoTimeView, View.VISIBLE);
        videoTimeView.setText(NewsCommonUtils.getStringForTime(newsBean.video_duration));
        //列表内直接播放
        if (isNeedPlayVideo()) {

            Pair<Boolean, String> pair = newsBean.getShareCoverUrl();
            // A share bean is built from the title, URL, cover and description. When
            // getShareCoverUrl reports true in its first value, the share type is set to 2.
            shareBean = new UMengToolsInit.ShareBean(newsBean.list_title, newsBean.share_url, pair.second, newsBean.getShare_desc());
            if (pair.first)
                shareBean.type = 2;
            // The player gets the picture's current layout width and height as the player size.
            VideoPlayerViewManager.getInstance().bindVideo(picWithTag,
                shareBean, newsBean.video_url, newsBean.list_title,
                newsBean.video_size, decorView,
                picWithTag.getLayoutParams().width, picWithTag.getLayoutParams().height,
                0, true, null, newsBean);
        } else {
            //点击转发给整条item
            picWithTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forwarding the click makes a tap on the picture act like a tap on the whole
                    // item.
                    itemView.performClick();
                }
            });
        }
    }

    /**
     * 返回itemView在view范围内的可见高度
     */
    public int getVisibleHeight(View view) {
        // Returns how much of the item lies inside the given view, using screen coordinates. For
        // example, a view at y 100 with height 1000 ends at 1100. An item at y 50 with height 300
        // starts above the view, so the result is 350 - 100 = 250. When the item overflows neither
        // edge, the result is its full measured height.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int itemStart = location[1];
        int activityEnd = view.getMeasuredHeight() + itemStart;
        int[] positionItem = new int[2];
        itemView.getLocationOnScreen(positionItem);
        int itemViewStart = positionItem[1];
        int itemViewEnd = itemView.getMeasuredHeight() + itemViewStart;
        if (itemViewStart < itemStart) {
            return itemViewEnd - itemStart;
        } else if (itemViewEnd > activityEnd) {
            return activityEnd - itemViewStart;
        } else {
            return itemView.getMeasuredHeight();
        }
    }


    /**
     * 满足条件时自动播放视频
     */
    public void autoPlay() {
        //检查 用户配置 和 网络状态
        int currentNet = NetUtils.getNetworkType(XSBCoreApplication.getInstance());
        // Playback needs inline play to be enabled, and either the non-Wi-Fi autoplay setting or a
        // network type equal to 1.
        boolean isSettingNo4g = SettingConfigUtils.isNonWifiAutoPlay();
        if (picWithTag != null && isNeedPlayVideo()
                && (isSettingNo4g || currentNet == 1)
            ) {
            //不是全屏状态
            if (picWithTag.getContext() instanceof Activity && !VideoPlayerViewManager.isFullScreen((Activity) (picWithTag.getContext()))) {
                // The click starts playback through whatever handler the player manager set on the
                // picture. It is skipped in full screen so that a player already showing is not
                // disturbed.
                picWithTag.performClick();
            }
        }
    }

    public boolean isNeedPlayVideo() {
        return needPlayVideo;
    }


}
