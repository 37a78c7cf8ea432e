/*
 * Binds each illustration page of a voice album: it shows image_url with a default placeholder and
 * opens relation_data on a tap.
 */
package com.pribevan.xsb_news.adapter;

import android.view.View;
import android.widget.ImageView;

import com.pribevan.adapter.BasePagerAdapter;
import com.pribevan.mvp.utils.JumpUtils;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.activity.NewsVoiceAlbumActivity;
import com.pribevan.xsb_news.bean.NewsDetailBean;
import com.pribevan.xsb_news_common.utils.GlideAppUtils;

import java.util.List;

public class NewsVoiceAlbumIllustrationAdapter extends BasePagerAdapter<NewsDetailBean.IllustrationBean> {

    public NewsVoiceAlbumIllustrationAdapter(List<NewsDetailBean.IllustrationBean> mDatas, int layoutId) {
        super(mDatas, layoutId);
    }

    @Override
    protected void initViewData(View view, NewsDetailBean.IllustrationBean illustrationBean, int i) {
        ImageView civ_extra = (ImageView) view.findViewById(R.id.civ_extra);
        GlideAppUtils.disPlay(view.getContext(), illustrationBean.image_url, civ_extra, R.mipmap.news_voice_album_illustration_default);
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A tap is ignored while the hosting layout is intercepting touches, so a drag
                // over the page does not also trigger a jump; the cast requires the page to live
                // in NewsVoiceAlbumActivity.
                if (((NewsVoiceAlbumActivity) view.getContext()).ll_content.isInterceptTouchEvent) {
                    return;
                }
                JumpUtils.activityJump(view.getContext(), illustrationBean.relation_data);
            }
        });
    }
}
