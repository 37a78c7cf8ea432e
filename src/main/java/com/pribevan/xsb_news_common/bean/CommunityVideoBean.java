/*
 * Holds one community video post with its text, author, counts, options and video fields, and is
 * Parcelable. writeToParcel and the parcel constructor handle all 29 fields in the same order with
 * matching types. getVideoTime turns the duration string into a number and gives -1 for missing or
 * unparsable values. Equality and the hash code use only id, so two beans with the same id compare
 * equal whatever their other fields hold.
 */
package com.pribevan.xsb_news_common.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class CommunityVideoBean implements Parcelable {

    public String id;
    public String thread_title;
    public int thread_type;
    public String thread_content;
    public String thread_pic;
    public String attachments;
    public String account_id;
    public String account_name;
    public String portrait;
    public String forum_id;
    public long like_count;
    public long fake_like_count;
    public long comment_count;
    /**
     * read_count is an int while the other counts are longs, so it is written and read with the
     * int methods; changing its type means changing both sides.
     */
    public int read_count;
    public long fake_read_count;
    public String location_name;
    public int comment_option;
    public int like_option;
    public String video_url;
    public long created_at;
    public long updated_at;
    public String tenant_id;
    public String share_url;
    public boolean is_like;
    public String pic;
    public String cover;
    public String sort_rank;
    public long video_size;
    public String duration;

    public CommunityVideoBean() {
    }

    protected CommunityVideoBean(Parcel in) {
        id = in.readString();
        thread_title = in.readString();
        thread_type = in.readInt();
        thread_content = in.readString();
        thread_pic = in.readString();
        attachments = in.readString();
        account_id = in.readString();
        account_name = in.readString();
        portrait = in.readString();
        forum_id = in.readString();
        like_count = in.readLong();
        fake_like_count = in.readLong();
        comment_count = in.readLong();
        read_count = in.readInt();
        fake_read_count = in.readLong();
        location_name = in.readString();
        comment_option = in.readInt();
        like_option = in.readInt();
        video_url = in.readString();
        created_at = in.readLong();
        updated_at = in.readLong();
        tenant_id = in.readString();
        share_url = in.readString();
        // The flag is stored as a byte, 1 or 0, and any non-zero byte reads back as true.
        is_like = in.readByte() != 0;
        pic = in.readString();
        cover = in.readString();
        sort_rank = in.readString();
        video_size = in.readLong();
        duration = in.readString();
    }

    public static final Creator<CommunityVideoBean> CREATOR = new Creator<CommunityVideoBean>() {
        @Override
        public CommunityVideoBean createFromParcel(Parcel in) {
            return new CommunityVideoBean(in);
        }

        @Override
        public CommunityVideoBean[] newArray(int size) {
            return new CommunityVideoBean[size];
        }
    };

    /**
     * Example: "90" gives 90, while null, empty or "1:30" give -1. The number is returned as
     * parsed, with no unit conversion.
     */
    public long getVideoTime() {
        if (TextUtils.isEmpty(duration)) return -1L;
        try {
            return Long.parseLong(duration);
        } catch (Exception e) {
            return -1L;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(thread_title);
        dest.writeInt(thread_type);
        dest.writeString(thread_content);
        dest.writeString(thread_pic);
        dest.writeString(attachments);
        dest.writeString(account_id);
        dest.writeString(account_name);
        dest.writeString(portrait);
        dest.writeString(forum_id);
        dest.writeLong(like_count);
        dest.writeLong(fake_like_count);
        dest.writeLong(comment_count);
        dest.writeInt(read_count);
        dest.writeLong(fake_read_count);
        dest.writeString(location_name);
        dest.writeInt(comment_option);
        dest.writeInt(like_option);
        dest.writeString(video_url);
        dest.writeLong(created_at);
        dest.writeLong(updated_at);
        dest.writeString(tenant_id);
        dest.writeString(share_url);
        dest.writeByte((byte) (is_like ? 1 : 0));
        dest.writeString(pic);
        dest.writeString(cover);
        dest.writeString(sort_rank);
        dest.writeLong(video_size);
        dest.writeString(duration);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CommunityVideoBean that = (CommunityVideoBean) o;

        // Only id is compared, so beans that differ in any other field are still equal; two null
        // ids are equal as well.
        return this.id != null ? this.id.equals(that.id) : that.id == null;
    }

    @Override
    public int hashCode() {
        // Hashes id alone, and gives 0 for a null id, so beans that are equal under equals get the
        // same hash.
        return this.id != null ? this.id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "CommunityVideoBean{" +
                "id='" + id + "'}";
    }
}
