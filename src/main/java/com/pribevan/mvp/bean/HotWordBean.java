/*
 * Holds one hot-word or recommended-article entry and passes it between Android components as a
 * Parcelable. The two setters keep the title and content fields in step. Equality and hashing use
 * article_id alone, so two beans with the same id count as one in sets and maps.
 */
package com.pribevan.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Objects;

public class HotWordBean implements Parcelable {
    public String article_id;
    //    推荐标题
    public String article_title;
    public String sort_number;
    public String article_pub_url;
    public String rank_num;

    /**
     * Private, but both setters keep it equal to article_title.
     */
    private String content;

    public HotWordBean() {
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        // Falls back to content when the title is null or empty. For example, a title of "" and
        // content of "abc" gives "abc".
        return TextUtils.isEmpty(article_title) ? content : article_title;
    }

    public void setContent(String content) {
        // Either setter writes both fields, so right after a setter call the two hold the same
        // string.
        this.content = content;
        this.article_title = content;
    }

    public void setTitle(String article_title) {
        this.article_title = article_title;
        this.content = article_title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor field for field, or
        // values land in the wrong fields.
        dest.writeString(this.article_id);
        dest.writeString(this.article_title);
        dest.writeString(this.sort_number);
        dest.writeString(this.article_pub_url);
        dest.writeString(this.rank_num);
        dest.writeString(this.content);
    }

    protected HotWordBean(Parcel in) {
        this.article_id = in.readString();
        this.article_title = in.readString();
        this.sort_number = in.readString();
        this.article_pub_url = in.readString();
        this.rank_num = in.readString();
        this.content = in.readString();
    }

    public static final Parcelable.Creator<HotWordBean> CREATOR = new Parcelable.Creator<HotWordBean>() {
        @Override
        public HotWordBean createFromParcel(Parcel source) {
            return new HotWordBean(source);
        }

        @Override
        public HotWordBean[] newArray(int size) {
            return new HotWordBean[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        } else {
            HotWordBean objBean = (HotWordBean) obj;
            // Only article_id is compared, and two beans whose ids are both null count as equal.
            return Objects.equals(this.article_id, objBean.article_id);
        }

    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal beans always share a hash.
        return Objects.hash(this.article_id);
    }
}
