/*
 * Holds one comment, plus an optional parent comment it replies to, as public fields, and carries
 * it between Android components as a Parcelable. The liked flag is the only observable property:
 * setLiked changes it and fires a data-binding change so bound views refresh. setMedals keeps
 * medals and the derived medalsUrls icon list in step, and both unparcelling paths route medals
 * through it. The parcel constructor, readFromParcel and writeToParcel share one field order, so a
 * field added to one must go in at the same position in all three. Equality and hashing depend on
 * id alone.
 */
package com.melnefen.torvitix.djh.bean.comment;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.melnefen.torvitix.djh.BR;
import com.pribevan.xsb_news_common.bean.CommentLink;
import com.pribevan.xsb_news_common.bean.MedalBean;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.bean.UserMedalBean;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 通用评论数据结构
 */
public class CommentListNewBean extends BaseObservable implements Parcelable {

    public String id;
    public String channel_article_id;

    public boolean own;//是否是本人的评论
    //子评论相关，parent表示父评论
    public String parent_id;
    public boolean parent_own;
    public List<CommentLink> parent_links;
    public List<CommentLink> links;
    /**
     * Both constructors set this to 1, but the parcel constructor later overwrites it with the
     * value read from the parcel.
     */
    public int type;

    public String video_url;

    /**
     * type starts at 1, and medalsUrls stays null until setMedals receives a non-null list, so
     * callers of getMedalsUrls must handle null.
     */
    public CommentListNewBean() {
        type = 1;
        medals = null;
        medalsUrls = null;
    }

    /**
     * 是否显示 "已经到底了"
     */
    public boolean isLastOne;
    /**
     * "状态, 1待审核 4审核不通过"
     */
    public int status;

    /**
     * 用户评论内容
     */
    public String content;

    /**
     * 父评论状态
     */
    public int parent_status;

    /**
     * 父评论内容
     */
    public String parent_content;

    /**
     * 点赞数
     */
    public long like_count = -1;

    /**
     * Unlike like_count, which starts at -1 in a new bean, this starts at 0; the parcel readers
     * overwrite both.
     */
    public long parent_like_count;

    /**
     * 当前评论点赞状态
     */
    @Bindable
    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        notifyPropertyChanged(BR.liked);
    }


    /**
     * 当前评论点赞状态
     */
    public boolean liked;

    public boolean parent_liked;

    public String account_id;

    public String parent_account_id;

    /**
     * "账号类型: 1 用户 2 媒体号  3 政务号 4 官方人格号"
     */
    public int account_type;

    /**
     * "账号类型: 1 用户 2 媒体号  3 政务号 4 官方人格号"
     */
    public int parent_account_type;

    /**
     * 用户名称
     */
    public String nick_name;

    /**
     * 头像地址
     */
    public String portrait_url;

    /**
     * 楼层（例如；1，表示第一楼）
     */
    public String sort_number;

    /**
     * 昵称
     */
    public String parent_nick_name;


    /**
     * 父评论头像
     */
    public String parent_portrait_url;

    /**
     * "评论时间"
     */
    public long created_at;

    /**
     * "父评论时间"
     */
    public long parent_created_at;

    /**
     * 父评论语音时长
     */
    public int parent_duration;

    public String mlf_id;

    public String channel_id;

    public String remark;

    public String url;

    public String region;

    public int top_status;

    /**
     * 音频内容元素
     */
    public int duration;

    public String read_count_general;

    /**
     * 点赞总数
     */
    public String like_count_general;

    public String comment_count_general;

    /**
     * 文章title
     */
    public String title;

    public String channel_name;

    /**
     * account_intro, isRecommend, latest_profile, newsBeanList, cert_medals and medals_url are not
     * part of the parcel format, so a bean rebuilt from a parcel has them null or false whatever
     * the sender held.
     */
    public String account_intro;

    public boolean isRecommend;

    /**
     * 个人资料 (个人评论列表)
     */
    public String latest_profile;

    /**
     * 最近文章 (个人评论列表)
     */
    public List<NewsBean> newsBeanList;

    /**
     * 资格认证提升
     */
    public List<UserMedalBean> cert_medals;

    /**
     * 父评论类型  1文字 2音频
     */
    public int parent_type = 1;

    public String medals_url;
    /**
     * 勋章列表
     */
    public List<MedalBean> medals = null;

    /**
     * Derived from medals, one icon string per medal in list order; only setMedals writes it, so
     * assigning the public medals field directly leaves this list out of step.
     */
    private List<String> medalsUrls = null;

    public List<String> getMedalsUrls() {
        return medalsUrls;
    }

    /**
     * Example: a list of three medals yields a new three-element medalsUrls holding their icons in
     * the same order. A null argument sets medals to null but leaves medalsUrls as it was.
     */
    public void setMedals(List<MedalBean> medals) {
        this.medals = medals;
        if (medals != null) {
            // A fresh list sized to the medal count is built on each call, so repeated calls never
            // add to icons from earlier medals.
            medalsUrls = new ArrayList<>(medals.size());
            for (MedalBean bean : medals) {
                medalsUrls.add(bean.getIcon());
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // getClass rather than instanceof means a subclass instance never equals a plain
        // CommentListNewBean, which keeps equals symmetric.
        if (obj == null || getClass() != obj.getClass()) return false;

        CommentListNewBean bean = (CommentListNewBean) obj;

        // Only id is compared: beans with different content but the same id are equal, and a null
        // id matches another null id.
        return id != null ? id.equals(bean.id) : bean.id == null;

    }

    @Override
    public int hashCode() {
        // Mirrors equals by hashing id alone, with 0 for a null id, so equal beans always share a
        // hash code.
        return id != null ? id.hashCode() : 0;
    }

    /**
     * 获取审核状态
     */
    public String getStatusString() {
        // Maps status 1 and 4 to their labels; any other value, including 0 for an unset field,
        // gives null, so callers must handle a missing label.
        switch (status) {
            case 1:
                return "待审核";
            case 4:
                return "审核未通过";
            default:
                return null;
        }
    }

    /**
     * Parcel stores no field names, so every value must be read in exactly the order writeToParcel
     * wrote it; one read out of order shifts every later read onto the wrong field.
     */
    protected CommentListNewBean(Parcel in) {
        // type is also read from the parcel further down, so after construction it holds the
        // sender's value rather than 1.
        type = 1;
        id = in.readString();
        channel_article_id = in.readString();
        content = in.readString();
        nick_name = in.readString();
        created_at = in.readLong();
        sort_number = in.readString();
        like_count = in.readLong();
        account_id = in.readString();
        account_type = in.readInt();
        // Booleans travel as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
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
        // createTypedArrayList returns null when the writer passed a null list, so null links and
        // parent_links stay null after a round trip instead of becoming empty.
        links = in.createTypedArrayList(CommentLink.CREATOR);
        parent_links = in.createTypedArrayList(CommentLink.CREATOR);
        // Medals go through setMedals so medalsUrls is rebuilt after unparcelling.
        setMedals(in.createTypedArrayList(MedalBean.CREATOR));
    }


    /**
     * Reads the same order as the constructor, including the trailing medals list.
     */
    public void readFromParcel(Parcel in) {
        // Overwrites this existing instance in place; fields outside the parcel format keep
        // whatever this instance already held, and type is not reset to 1 first.
        id = in.readString();
        channel_article_id = in.readString();
        content = in.readString();
        nick_name = in.readString();
        created_at = in.readLong();
        sort_number = in.readString();
        like_count = in.readLong();
        account_id = in.readString();
        account_type = in.readInt();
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
        links = in.createTypedArrayList(CommentLink.CREATOR);
        parent_links = in.createTypedArrayList(CommentLink.CREATOR);
        // When the parcel carries a null medals list, setMedals leaves this instance's existing
        // medalsUrls untouched.
        setMedals(in.createTypedArrayList(MedalBean.CREATOR));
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
        // medals is written last, and both readers read it last and pass it through setMedals;
        // medalsUrls itself is never written, because it is rebuilt from medals.
        dest.writeTypedList(medals);
    }

    @Override
    public int describeContents() {
        // 0 declares that the contents hold no file descriptors.
        return 0;
    }

    /**
     * Parcelable requires this static field; Android uses it to rebuild instances through the
     * protected parcel constructor.
     */
    public static final Creator<CommentListNewBean> CREATOR = new Creator<CommentListNewBean>() {
        @Override
        public CommentListNewBean createFromParcel(Parcel in) {
            return new CommentListNewBean(in);
        }


        @Override
        public CommentListNewBean[] newArray(int size) {
            // Returns an array of nulls for the caller to fill.
            return new CommentListNewBean[size];
        }
    };
}
