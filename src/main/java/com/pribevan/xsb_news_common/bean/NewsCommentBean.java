/*
 * Holds one comment, plus the comment it replies to in the parent_ fields, as public fields that
 * Android can pass between components through a Parcel. writeToParcel, the Parcel constructor and
 * readFromParcel all use one shared field order. A value added to one of them has to be added at
 * the same position in the other two. The medals list is written last, and on reading it goes
 * through setMedals, which also rebuilds the private list of medal icon URLs. Equality and hashing
 * look only at id.
 */
package com.pribevan.xsb_news_common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class NewsCommentBean implements Parcelable {
    public String id;
    public String channel_article_id;
    public String content;
    public String nick_name;
    public String title;//评论标题
    public String video_url;
    public String read_count_general;
    public String like_count_general;
    public String comment_count_general;
    public String remark;
    public String url;
    public String region;
    public long created_at;
    public String sort_number;
    /**
     * Starts at -1 rather than 0 for beans built with the no-arg constructor. Parceling carries
     * whatever value it holds without changing it.
     */
    public long like_count = -1L;
    public String account_id;
    public int account_type;
    public boolean own;
    public int status;
    /**
     * Maps status 1 to the pending-review text and 4 to the review-failed text. Any other value,
     * including the default 0, returns null, so a caller must check for null before showing the
     * result.
     */
    public String getStatusString(){
        switch (status){
            case 1:
                return "待审核";
            case 4:
                return "审核未通过";
            default:
                return null;
        }
    }
    public boolean liked;
    public String mlf_id;//评论ID
    public String portrait_url;
    public int top_status;
    public String parent_id;
    public String parent_content;
    /**
     * Both parent_type and type default to 1 here. The Parcel constructor and readFromParcel
     * overwrite both with the values that were written.
     */
    public int parent_type = 1;
    public int type = 1;//默认是文章评论 |2话题评论
    public int parent_duration;
    public String parent_nick_name;
    public long parent_created_at;
    public long parent_like_count;
    public String parent_account_id;
    public int parent_account_type;
    public boolean parent_own;
    public int parent_status;
    public boolean parent_liked;
    public String parent_portrait_url;
    public List<CommentLink> links;
    public List<CommentLink> parent_links;
    public boolean isLastOne;//是否是热门评论里面的最后一条
    public List<NewsBean> newsBeanList;
    /**
     * Stores the list and derives medalsUrls from it, one icon per medal in the same order; for
     * example, two medals give a list of two icon strings. A null argument leaves medalsUrls at
     * its earlier value. Assigning the public medals field directly skips this step, so medalsUrls
     * no longer matches medals.
     */
    public void setMedals(List<MedalBean> medals){
        this.medals = medals;
        if(medals != null) {
            medalsUrls = new ArrayList<>(medals.size());
            for (MedalBean medal : medals) {
                medalsUrls.add(medal.getIcon());
            }
        }
    }

    public List<MedalBean> medals = null;
    private List<String> medalsUrls = null;
    /**
     * Stays null until setMedals is called with a non-null list. Parcel reads go through setMedals
     * and rebuild this list.
     */
    public List<String> getMedalsUrls() {
        return medalsUrls;
    }
    public int duration;//本公司的时间长短

    public String latest_profile;
    public List<UserMedalBean> cert_medals;
    public boolean isRecommend;
    public String medals_url;
    public String account_intro;

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        NewsCommentBean other = (NewsCommentBean) obj;
        if (id == null) {
            return other.id == null;
        } else return id.equals(other.id);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
    /**
     * The read order has to match writeToParcel exactly, field for field. Fields that
     * writeToParcel does not write, such as links to news and cert_medals, come back at their
     * defaults.
     */
    protected NewsCommentBean(Parcel in) {
        id = in.readString();
        channel_article_id = in.readString();
        content = in.readString();
        nick_name = in.readString();
        created_at = in.readLong();
        sort_number = in.readString();
        like_count = in.readLong();
        account_id = in.readString();
        account_type = in.readInt();
        // Booleans travel as a single byte. Any nonzero byte reads as true, which matches the 1 or
        // 0 that writeToParcel writes.
        own = in.readByte() != 0;
        status = in.readInt();
        liked = in.readByte() != 0;
        portrait_url = in.readString();
        parent_id = in.readString();
        parent_content = in.readString();
        parent_type = in.readInt();
        parent_duration = in.readInt();
        parent_nick_name = in.readString();
        parent_created_at = in.readLong();
        parent_like_count = in.readLong();
        parent_account_id = in.readString();
        parent_account_type = in.readInt();
        parent_own = in.readByte() != 0;
        parent_status = in.readInt();
        parent_liked = in.readByte() != 0;
        parent_portrait_url = in.readString();
        title = in.readString();
        mlf_id = in.readString();
        // channel_id and channel_name are declared at the end of the class, but their place in the
        // parcel is here, between mlf_id and video_url. Only this sequence sets the parcel layout;
        // declaration order does not.
        channel_id = in.readString();
        channel_name = in.readString();
        video_url = in.readString();
        isLastOne = in.readByte() != 0;
        read_count_general = in.readString();
        like_count_general = in.readString();
        comment_count_general = in.readString();
        remark = in.readString();
        url = in.readString();
        region = in.readString();
        top_status = in.readInt();
        type = in.readInt();
        duration = in.readInt();
        // A list that was written as null by writeTypedList comes back as null here, not as an
        // empty list.
        links = in.createTypedArrayList(CommentLink.CREATOR);
        parent_links = in.createTypedArrayList(CommentLink.CREATOR);
        // This reads the medal list written last by writeToParcel and rebuilds the URL list.
        setMedals(in.createTypedArrayList(MedalBean.CREATOR));
    }

    public NewsCommentBean() {

    }

    /**
     * Android finds this static field by its name when it unparcels the class. It hands every read
     * to the Parcel constructor.
     */
    public static final Creator<NewsCommentBean> CREATOR = new Creator<NewsCommentBean>() {
        @Override
        public NewsCommentBean createFromParcel(Parcel in) {
            return new NewsCommentBean(in);
        }

        @Override
        public NewsCommentBean[] newArray(int size) {
            return new NewsCommentBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Follows the same order as the constructor, including the trailing medals list.
     */
    public void readFromParcel(Parcel parcel){
        id = parcel.readString();
        channel_article_id = parcel.readString();
        content = parcel.readString();
        nick_name = parcel.readString();
        created_at = parcel.readLong();
        sort_number = parcel.readString();
        like_count = parcel.readLong();
        account_id = parcel.readString();
        account_type = parcel.readInt();
        own = parcel.readByte() != 0;
        status = parcel.readInt();
        liked = parcel.readByte() != 0;
        portrait_url = parcel.readString();
        parent_id = parcel.readString();
        parent_content = parcel.readString();
        parent_type = parcel.readInt();
        parent_duration = parcel.readInt();
        parent_nick_name = parcel.readString();
        parent_created_at = parcel.readLong();
        parent_like_count = parcel.readLong();
        parent_account_id = parcel.readString();
        parent_account_type = parcel.readInt();
        parent_own = parcel.readByte() != 0;
        parent_status = parcel.readInt();
        parent_liked = parcel.readByte() != 0;
        parent_portrait_url = parcel.readString();
        title = parcel.readString();
        mlf_id = parcel.readString();
        channel_id = parcel.readString();
        channel_name = parcel.readString();
        video_url = parcel.readString();
        isLastOne = parcel.readByte() != 0;
        read_count_general = parcel.readString();
        like_count_general = parcel.readString();
        comment_count_general = parcel.readString();
        remark = parcel.readString();
        url = parcel.readString();
        region = parcel.readString();
        top_status = parcel.readInt();
        type = parcel.readInt();
        duration = parcel.readInt();
        links = parcel.createTypedArrayList(CommentLink.CREATOR);
        parent_links = parcel.createTypedArrayList(CommentLink.CREATOR);
        setMedals(parcel.createTypedArrayList(MedalBean.CREATOR));
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(channel_article_id);
        dest.writeString(content);
        dest.writeString(nick_name);
        dest.writeLong(created_at);
        dest.writeString(sort_number);
        dest.writeLong(like_count);
        dest.writeString(account_id);
        dest.writeInt(account_type);
        dest.writeByte((byte) (own ? 1 : 0));
        dest.writeInt(status);
        dest.writeByte((byte) (liked ? 1 : 0));
        dest.writeString(portrait_url);
        dest.writeString(parent_id);
        dest.writeString(parent_content);
        dest.writeInt(parent_type);
        dest.writeInt(parent_duration);
        dest.writeString(parent_nick_name);
        dest.writeLong(parent_created_at);
        dest.writeLong(parent_like_count);
        dest.writeString(parent_account_id);
        dest.writeInt(parent_account_type);
        dest.writeByte((byte) (parent_own ? 1 : 0));
        dest.writeInt(parent_status);
        dest.writeByte((byte) (parent_liked ? 1 : 0));
        dest.writeString(parent_portrait_url);
        dest.writeString(title);
        dest.writeString(mlf_id);
        dest.writeString(channel_id);
        dest.writeString(channel_name);
        dest.writeString(video_url);
        dest.writeByte((byte) (isLastOne ? 1 : 0));
        dest.writeString(read_count_general);
        dest.writeString(like_count_general);
        dest.writeString(comment_count_general);
        dest.writeString(remark);
        dest.writeString(url);
        dest.writeString(region);
        dest.writeInt(top_status);
        dest.writeInt(type);
        dest.writeInt(duration);
        dest.writeTypedList(links);
        dest.writeTypedList(parent_links);
        // Written last to match the readers, which pass this list to setMedals.
        dest.writeTypedList(medals);
    }

    public String channel_id;
    public String channel_name;
}
