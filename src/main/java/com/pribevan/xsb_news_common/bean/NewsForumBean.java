/*
 * Holds one forum post with its counts, links and author, and moves between components through a
 * Parcel. The author is a NewsForumUser nested with writeParcelable. Several values exist under
 * both a snake_case and a camelCase name, and their setters write both names so either one reads
 * the same value. setRecommend_hot_tag also derives is_chosen. getUrl and getPic turn the stored
 * link fields into single values for display.
 */
package com.pribevan.xsb_news_common.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class NewsForumBean implements Parcelable {
    public String id;
    public String title;
    public String category_id;
    public String category_name;
    public String subject_id;
    public String subject_name;
    public String created_at;
    public int audit_status;
    public String link_pic;
    public int post_type;
    /**
     * zan_icon_list is not parceled. The same is true of temporarilyTitle, share_num,
     * subject_link_url, isReporter and shareLinkUrl, so all of them are null after a parcel round
     * trip.
     */
    public List<NewsForumUser> zan_icon_list;
    /**
     * 文章标题
     */
    public String temporarilyTitle;
    public boolean is_chosen;
    public String channel_article_url;
    public String share_num;
    /**
     * 回复数（评论数）
     */
    public String comment_num;
    /**
     *点赞数
     */
    public String zan_num;
    /**
     * 是否被赞
     */
    public int is_zan;
    /**
     * 是否被关注了
     */
    public int is_focus;
    /**
     * 查看数
     */
    public String view_count;

    public  String subject_link_url;// 话题地址
    /**
     *  用户
     */
    public NewsForumUser api_simple_user_vo;
    /**
     * 和阅读记录有关
     */
    public String view_time;
    /**
     * 审核信息
     */
    public String audit_remark;
    /**
     * 通知列表的发布时间
     */
    public long published_at;
    /**
     * 是报料人，记者，网评员(1:是)
     */
    public String isReporter;
    /**
     * 分享地址
     */
    public String shareLinkUrl;
    /**
     * 阅读记录查询是否显示 1---显示， 0---不显示
     */
    public int mark_read;
    /**
     * 视频时间
     */
    public long videoTime;
    /**
     * 视频地址
     */
    public String videoUrl;

    public String link_url;
    private String linkUrl;
    public String highlight_fields;

    /**
     * Reads values in exactly the order writeToParcel writes them. is_chosen and recommend_hot_tag
     * are restored as two separate values and not through setRecommend_hot_tag.
     */
    protected NewsForumBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        category_id = in.readString();
        category_name = in.readString();
        subject_id = in.readString();
        subject_name = in.readString();
        created_at = in.readString();
        audit_status = in.readInt();
        link_pic = in.readString();
        post_type = in.readInt();
        zan_num = in.readString();
        collect_num = in.readString();
        comment_num = in.readString();
        view_count = in.readString();
        // Uses NewsForumUser's class loader to rebuild the nested author. An author that was
        // written as null comes back as null.
        api_simple_user_vo = in.readParcelable(NewsForumUser.class.getClassLoader());
        is_focus = in.readInt();
        is_zan = in.readInt();
        view_time = in.readString();
        audit_remark = in.readString();
        published_at = in.readLong();
        is_chosen = in.readByte() != 0;
        channel_article_url = in.readString();
        link_url = in.readString();
        linkUrl = in.readString();
        mark_read = in.readInt();
        videoTime = in.readLong();
        videoUrl = in.readString();
        highlight_fields = in.readString();
        allowReplyImg = in.readInt();
        channelArticleUrl = in.readString();
        postType = in.readInt();
        linkPic = in.readString();
        recommend_hot_tag = in.readInt();
    }

    public NewsForumBean() {

    }
    public static final Creator<NewsForumBean> CREATOR = new Creator<NewsForumBean>() {
        @Override
        public NewsForumBean createFromParcel(Parcel in) {
            return new NewsForumBean(in);
        }

        @Override
        public NewsForumBean[] newArray(int size) {
            return new NewsForumBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int writeType) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(category_id);
        dest.writeString(category_name);
        dest.writeString(subject_id);
        dest.writeString(subject_name);
        dest.writeString(created_at);
        dest.writeInt(audit_status);
        dest.writeString(link_pic);
        dest.writeInt(post_type);
        dest.writeString(zan_num);
        dest.writeString(collect_num);
        dest.writeString(comment_num);
        dest.writeString(view_count);
        // The nested user writes its own fields here through its writeToParcel, receiving the same
        // flags.
        dest.writeParcelable(api_simple_user_vo,writeType);
        dest.writeInt(is_focus);
        dest.writeInt(is_zan);
        dest.writeString(view_time);
        dest.writeString(audit_remark);
        dest.writeLong(published_at);
        dest.writeByte((byte) (is_chosen ?1:0));
        dest.writeString(channel_article_url);
        dest.writeString(link_url);
        dest.writeString(linkUrl);
        dest.writeInt(mark_read);
        dest.writeLong(videoTime);
        dest.writeString(videoUrl);
        dest.writeString(highlight_fields);
        dest.writeInt(allowReplyImg);
        dest.writeString(channelArticleUrl);
        dest.writeInt(postType);
        dest.writeString(linkPic);
        dest.writeInt(recommend_hot_tag);
    }

    /**
     * 收藏数量
     */
    public String collect_num;
    /**
     * 是否显示@图标及@评论
     * 限制 1---仅@作者可评论，0---不限制
     */
    public int allowReplyImg = 1;

    /**
     * Prefers channel_article_url and falls back to link_url when that value is null or empty. For
     * example, with an empty channel_article_url and link_url "x", it returns "x".
     */
    public String getUrl(){
        return TextUtils.isEmpty(channel_article_url)?link_url:channel_article_url;
    }
    /**
     * 返回图片
     * @return
     */
    public String getPic(){
        // link_pic holds a comma-separated list, and this returns the first entry. For example,
        // "a.jpg,b.jpg" gives "a.jpg", and a value with no comma is returned whole. Null or empty
        // gives null.
        if (TextUtils.isEmpty(link_pic)) {
            return null;
        }
        String[] temp = link_pic.split(",");
        return temp[0];
    }

    private int recommend_hot_tag;

    /**
     * is_chosen becomes true only for the value 1; for example, 0 or 2 both set it to false.
     */
    public void setRecommend_hot_tag(int recommend_hot_tag) {
        this.recommend_hot_tag = recommend_hot_tag;
        is_chosen = recommend_hot_tag == 1;
    }

    private String channelArticleUrl;

    /**
     * Like setPostType, setLinkPic and setLinkUrl, this copies the value into both its snake_case
     * field and its camelCase field, so both stay in step.
     */
    public void setChannelArticleUrl(String channelArticleUrl) {
        this.channel_article_url = channelArticleUrl;
        this.channelArticleUrl = channelArticleUrl;
    }
    private int postType;
    public void setPostType(int postType) {
        this.post_type = postType;
        this.postType = postType;
    }

    public String linkPic;

    public void setLinkPic(String linkPic) {
        this.link_pic = linkPic;
        this.linkPic = linkPic;
    }


    public void setLinkUrl(String linkUrl) {
        this.link_url = linkUrl;
        this.linkUrl = linkUrl;
    }
}
