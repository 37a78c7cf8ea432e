/*
 * Binds community news items to recycler rows. Each row shows the first list picture as both the
 * cover and the round header image, with an empty string when there are no pictures. Its player is
 * tagged with the item's video URL and kept from showing controls.
 */
package com.pribevan.community.adapter;

import android.widget.ImageView;

import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.utils.LogUtils;
import com.pribevan.utils.Utils;
import com.pribevan.video.VideoPlayerView;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;

public class CommunityVideoAdapter extends BaseRecyclerAdapter<NewsBean, BaseRecycleViewHolder> {

    public CommunityVideoAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void setViewData(BaseRecycleViewHolder holder, NewsBean bean, int position) {
        LogUtils.logCallback("------------setViewData---->"+bean.video_url);
        //初始化封面背景图
        ImageView img_thumb = (ImageView) holder.getView(R.id.img_thumb);
        // Passes an empty string when list_pics is empty.
        GlideAppUtils.disPlay(img_thumb.getContext(), Utils.isEmpty(bean.list_pics) ? "" : bean.list_pics.get(0), img_thumb);
        VideoPlayerView video_view = (VideoPlayerView) holder.getView(R.id.video_view);
        // The video URL is stored as the player's tag; this adapter does not start playback
        // itself.
        video_view.setTag(bean.video_url);
        video_view.setNeverShowControl(true);
        //初始化头像
        ImageView civ_header = (ImageView) holder.getView(R.id.civ_header);
        GlideAppUtils.disCirclePlay(Utils.isEmpty(bean.list_pics) ? "" : bean.list_pics.get(0), civ_header);
    }


}
