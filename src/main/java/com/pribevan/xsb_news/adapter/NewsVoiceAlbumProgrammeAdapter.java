/*
 * Binds voice-album programme rows in a RecyclerView and highlights the row whose audio_video_id
 * equals currentAudioId. The playing row shows an animated icon and a title in the app theme
 * color; the other rows hide the icon and use the default title color.
 */
package com.pribevan.xsb_news.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.adapter.BaseRecycleViewHolder;
import com.pribevan.adapter.BaseRecyclerAdapter;
import com.pribevan.utils.Utils;
import com.pribevan.xsb_news.R;
import com.pribevan.xsb_news.bean.NewsVoiceAlbumProgrammeBean;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;
import com.selrovel.core.common.glide.GlideApp;

public class NewsVoiceAlbumProgrammeAdapter extends BaseRecyclerAdapter<NewsVoiceAlbumProgrammeBean, BaseRecycleViewHolder> {
    public static final int LAYOUT_RES = R.layout.news_item_news_voice_album_programme;
    public String currentAudioId;
    public String coverUrl;

    public NewsVoiceAlbumProgrammeAdapter() {
        super(LAYOUT_RES);
    }

    public void setCoverImg(String coverImg) {
        coverUrl = coverImg;
    }

    /**
     * Only rows bound after this call see the new id, because nothing here refreshes rows that are
     * already shown.
     */
    public void setCurrentAudioId(String audioId) {
        currentAudioId = audioId;
    }

    @Override
    protected void setViewData(BaseRecycleViewHolder baseRecycleViewHolder, NewsVoiceAlbumProgrammeBean programmeBean, int position) {
        // Each bean bound here has the album cover written into it, so the bean carries the cover
        // image along with its own data.
        programmeBean.coverImg = coverUrl;
        TextView tv_title = (TextView) baseRecycleViewHolder.getView(R.id.tv_title);
        tv_title.setText(programmeBean.title);
        baseRecycleViewHolder.setText(R.id.tv_time, programmeBean.crtime_str);
        baseRecycleViewHolder.setText(R.id.tv_duration, NewsCommonUtils.getStringForTime(programmeBean.duration));
        ImageView playing = (ImageView) baseRecycleViewHolder.getView(R.id.civ_playing);
        playing.setColorFilter(AppBaseConfigUtils.getInstance().getAppThemeColor());
        // The playing row loads the icon as a GIF so it animates; the same test picks the title
        // color below.
        if (TextUtils.equals(currentAudioId, programmeBean.audio_video_id)) {//当前播放为此条音频
            Utils.setVisibilityIfChanged(playing, View.VISIBLE);
            GlideApp.with(playing).asGif().load(R.mipmap.news_icon_news_voice_playing).into(playing);
        } else {
            // Loading the still bitmap replaces any GIF that a recycled holder may still be
            // running before the icon is hidden.
            GlideApp.with(playing).asBitmap().load(R.mipmap.news_icon_news_voice_playing).into(playing);
            Utils.setVisibilityIfChanged(playing, View.GONE);
        }

        tv_title.setTextColor(TextUtils.equals(currentAudioId, programmeBean.audio_video_id) ? AppBaseConfigUtils.getInstance().getAppThemeColor() : tv_title.getResources().getColor(R.color.news_voice_album_programme_title));

    }
}
