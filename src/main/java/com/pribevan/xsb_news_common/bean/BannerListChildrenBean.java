/*
 * Holds one banner child entry and can be passed between Android components as a Parcelable.
 * getNewsBean turns it into a NewsBean: it copies the title into three title fields, article_id
 * into id_2, and the address chosen by getRealUrl into url. The parcel constructor reads the five
 * strings back in the order writeToParcel writes them, and CREATOR exposes that constructor to the
 * framework.
 */
package com.pribevan.xsb_news_common.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

public class BannerListChildrenBean implements Parcelable {
    public String title;
    public String article_id;
    public String related_id_or_url;
    public String type;
    public String url;

    public BannerListChildrenBean(String title) {
        this.title = title;
    }

    public BannerListChildrenBean() {
    }

    public NewsBean getNewsBean() {
        NewsBean newsBean = new NewsBean();
        newsBean.id_2 = article_id;
        newsBean.doc_title = title;
        newsBean.title = title;
        newsBean.list_title = title;
        newsBean.url = getRealUrl();
        return newsBean;
    }

    public String getRealUrl() {
        // related_id_or_url is used when it is non-empty; null or empty falls back to url, which
        // may itself be null.
        return TextUtils.isEmpty(related_id_or_url) ? url : related_id_or_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.article_id);
        dest.writeString(this.related_id_or_url);
        dest.writeString(this.type);
        dest.writeString(this.url);
    }

    /**
     * The reads must match writeToParcel field for field, because swapping two of them would
     * quietly move strings into the wrong fields.
     */
    protected BannerListChildrenBean(Parcel in) {
        this.title = in.readString();
        this.article_id = in.readString();
        this.related_id_or_url = in.readString();
        this.type = in.readString();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<BannerListChildrenBean> CREATOR = new Parcelable.Creator<BannerListChildrenBean>() {
        @Override
        public BannerListChildrenBean createFromParcel(Parcel source) {
            return new BannerListChildrenBean(source);
        }

        @Override
        public BannerListChildrenBean[] newArray(int size) {
            return new BannerListChildrenBean[size];
        }
    };
}
