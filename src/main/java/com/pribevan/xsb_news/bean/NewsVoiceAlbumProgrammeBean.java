/*
 * Describes one programme of a voice album for the player through IPlayerBean, and can be
 * parceled. Identity rests on audio_video_id: getId returns it, and equals and hashCode compare
 * only it, so two beans with the same audio_video_id act as one programme in collections.
 * getRouterUrl links to the voice detail page by channel_article_id. urlByIndex hands out coverImg
 * unless a boolean resource switches it off.
 */
package com.pribevan.xsb_news.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.torvavel.news.listen.IPlayerBean;

import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news.R;

public class NewsVoiceAlbumProgrammeBean implements IPlayerBean, Parcelable {

    public String id;
    public String channel_article_id;
    public String url;
    public String title;
    public String audio_video_id;
    public String crtime_str;
    public long duration;
    public String order;
    public long size;
    public String channel_id;
    public String coverImg;
    public String routerUrl;

    /**
     * Reads the twelve fields in the same order writeToParcel writes them. The two longs, duration
     * and size, sit in the seventh and ninth places, so any change must be made on both sides.
     */
    protected NewsVoiceAlbumProgrammeBean(Parcel in) {
        this.id = in.readString();
        this.channel_article_id = in.readString();
        this.url = in.readString();
        this.title = in.readString();
        this.audio_video_id = in.readString();
        this.crtime_str = in.readString();
        this.duration = in.readLong();
        this.order = in.readString();
        this.size = in.readLong();
        this.channel_id = in.readString();
        this.coverImg = in.readString();
        this.routerUrl = in.readString();
    }

    public static final Creator<NewsVoiceAlbumProgrammeBean> CREATOR = new Creator<NewsVoiceAlbumProgrammeBean>() {
        @Override
        public NewsVoiceAlbumProgrammeBean createFromParcel(Parcel in) {
            return new NewsVoiceAlbumProgrammeBean(in);
        }

        @Override
        public NewsVoiceAlbumProgrammeBean[] newArray(int size) {
            return new NewsVoiceAlbumProgrammeBean[size];
        }
    };

    public NewsVoiceAlbumProgrammeBean() {
    }

    /**
     * Sets only the identity field, which is enough to find an equal bean in a list or set.
     */
    public NewsVoiceAlbumProgrammeBean(String audio_video_id) {
        this.audio_video_id = audio_video_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns null when the news_voice_use_default boolean resource is true; otherwise it returns
     * coverImg, which may itself be null.
     */
    @Override
    public String urlByIndex() {
        return XSBCoreApplication.getInstance().getResources().getBoolean(R.bool.news_voice_use_default) ? null : coverImg;
    }

    @Override
    public String getId() {
        return audio_video_id;
    }

    /**
     * Appends "?id=" and channel_article_id to the detail path resource. A null id gives an empty
     * value, as in path + "?id=", rather than the text "null". The routerUrl field plays no part
     * here.
     */
    @Override
    public String getRouterUrl() {
        return XSBCoreApplication.getInstance().getResources().getString(R.string.NewsVoiceDetailActivity)
                + "?id=" + (channel_article_id == null ? "" : channel_article_id);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NewsVoiceAlbumProgrammeBean that = (NewsVoiceAlbumProgrammeBean) o;

        return audio_video_id != null ? audio_video_id.equals(that.audio_video_id) : that.audio_video_id == null;
    }

    @Override
    public int hashCode() {
        return audio_video_id != null ? audio_video_id.hashCode() : 0;
    }

    @Override
    public String getList_title() {
        return title;
    }

    @Override
    public String getAudio_url() {
        return url;
    }

    @Override
    public String getChannel_id() {
        return channel_id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.channel_article_id);
        dest.writeString(this.url);
        dest.writeString(this.title);
        dest.writeString(this.audio_video_id);
        dest.writeString(this.crtime_str);
        dest.writeLong(this.duration);
        dest.writeString(this.order);
        dest.writeLong(this.size);
        dest.writeString(this.channel_id);
        dest.writeString(this.coverImg);
        dest.writeString(this.routerUrl);
    }
}
