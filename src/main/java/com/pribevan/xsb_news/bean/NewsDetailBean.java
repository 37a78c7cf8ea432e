/*
 * Holds a news detail payload on top of NewsBean and moves it across a Parcel: writeToParcel
 * appends this class's fields after the superclass data, and the Parcel constructor reads them
 * back in the same order. The nested IllustrationBean and NewsDetailBeanVideoAlbum, and Appendix
 * entries, follow the same pattern. Three getters turn the presence of a cover field into a fixed
 * landing-page address. shareSuccess bumps the share count and redraws the bottom share view
 * stored earlier by setItl_bottom_share, and both do anything only when the bottom-share config
 * flag is TRUE.
 */
package com.pribevan.xsb_news.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.utils.LogUtils;
import com.pribevan.view.item.ImgTextLayout;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news.presenter.NewsDetailPresenter;
import com.pribevan.xsb_news_common.bean.NewsBean;
import com.pribevan.xsb_news_common.bean.NewsCommentBean;

import java.util.List;
import java.util.Map;

public class NewsDetailBean extends NewsBean {
    /**
     * Parcelable requires this static CREATOR; it routes to the protected Parcel constructor,
     * which reads this class's fields after super(in).
     */
    public static final Parcelable.Creator<NewsDetailBean> CREATOR = new Parcelable.Creator<NewsDetailBean>() {
        @Override
        public NewsDetailBean createFromParcel(Parcel source) {
            return new NewsDetailBean(source);
        }

        @Override
        public NewsDetailBean[] newArray(int size) {
            return new NewsDetailBean[size];
        }
    };
    public boolean            liked;// 当前用户是否已点赞
    public String             article_pic;
    public String             author;
    public String             content;
    public IllustrationBean   illustration;//一张封面图片
    /**
     * Keys and values are Integer; written with writeMap and read back with readHashMap, so after
     * unparcelling this is a HashMap.
     */
    public Map<Integer,Integer> illustration_style_config; //各类封面图片是否展示配置
    public long               read_count_config; //阅读量配置
    public long               like_count_config; //点赞量配置
    public String             lead_title;
    /**
     * Both NewsBean lists are rebuilt with NewsBean.CREATOR, and subject_groups with
     * NewsTopicGroup.CREATOR.
     */
    public List<NewsBean>     related_news;// 几个相关的新闻信息
    public List<NewsBean>     related_subjects;// 几个相关的话题信息
    public List<NewsTopicGroup> subject_groups;// 几个相关的话题信息(分组)
    public String             subject_focus_description;// 专题详情描述
    public String             subject_pic;// 专题详情大图
    public String             subject_focus_image;// 顶部专题图片
    /**
     * Separate from subject_focus_url further down; the two are parcelled independently.
     */
    public String             subject_focusl_url;// 顶部专题链接地址
    public String             live_url;// 内容（直播）详情地址
    //显示相关参数
    public int pageType;
    /**
     * 动态解析样式的参数
     */
    public List<String> content_js_list;
    public List<String> content_css_list;

    /**
     * Defaults to true for newly built beans; a parcel round trip restores whatever byte was
     * written.
     */
    public boolean        support_share = true;

    public List<IllustrationBean> head_illustration;//头部封面图片
    public List<IllustrationBean> down_illustration;//底部封面图片

    public List<IllustrationBean> title_up_illustration;//标题上方封面图片

    public List<IllustrationBean> share_down_illustration;//分享下方封面图片

    public String             other_type;
    /**
     * Not written by writeToParcel, so it is null after unparcelling; the same holds for
     * advertising, short_play_like, show_relate_spec, show_relate_news, album_image_list, the
     * cover fields from small_cover to sub_heading, and switchRecommendNews.
     */
    public List<NewsCommentBean> hot_comments;//精选留言
    public int                  advertising;// 是否展示广告
    public boolean              short_play_like;
    public int                  show_relate_spec;//是否展示相关专栏
    public int                  show_relate_news;//是否展示相关新闻
    public List<NewsPhoto>      album_image_list;// 图集中的图片集合
    public List<NewsDetailBeanVideoAlbum> article_video_rels;// 相关的视频集合
    public List<String>        article_video_album;// 视频专辑
    public List<String>        tag_list;
    public long                play_count;// 播放量 num
    public String              conabstract;// 综合播放的摘要
    public String              type_play_conabstract;// 用于详情的综合播放摘要信息
    public List<Appendix>      documents;// 附件
    public String              subject_focus_url;// 话题链接
    //缩略图相关参数
    public String              small_cover;//ico小图
    /**
     * Only its emptiness matters to getBig_card_url_link; the value itself is not part of the
     * returned address.
     */
    public String              big_card_img_origin_url;// 首图地址（原始）
    public String              big_card_url;
    public String              big_new_cover;// 首图（新样式）
    public String              sub_heading;
    public boolean             book_live;// 预约直播标识
    public String              card_url;//海报地址
    public int                 channel_category_id;
    public String              parent_channel_id;
    public String              parent_channel_name;
    public int                 switchRecommendNews;//是否展示划出推荐新闻
    /**
     * A view reference kept for share-count redraws; it is not parcelled and is only stored when
     * the bottom-share flag is TRUE.
     */
    private ImgTextLayout itl_bottom_share;

    /**
     * Every constructor runs the field initializers, including card_url_link, which asks
     * XSBCoreApplication for the current environment: code 10 picks the first template address and
     * any other code the second.
     */
    public NewsDetailBean() {

    }

    /**
     * Copies only these eleven fields from a list bean, so everything else keeps its default, and
     * list_pics ends up as the same list object. A null bean yields a bean with defaults only.
     */
    public NewsDetailBean(NewsBean bean) {
        if (bean != null) {
            this.forumId = bean.forumId;
            this.url = bean.url;
            this.like_count = bean.like_count;
            this.share_url = bean.share_url;
            this.summary = bean.summary;
            this.doc_title = bean.doc_title;
            this.comment_count = bean.comment_count;
            this.mlf_id = bean.mlf_id;
            this.channel_id = bean.channel_id;
            this.channel_name = bean.channel_name;
            this.list_pics = bean.list_pics;
        }
    }


    /**
     * 0 declares that the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    //大图 H5 落地页
    public String getBig_card_url_link() {
        // Returns a fixed landing-page address whenever big_card_img_origin_url is non-empty, and
        // null otherwise; e.g. both null and an empty string give null.
        return TextUtils.isEmpty(big_card_img_origin_url) ? null : "https://cdn.newsapp.example/file/app/assets/oss-static/app/share-h5-dj/index.html";
    }
    //新样式大图落地页
    public String getBig_news_cover() {
        // Same rule keyed on big_new_cover, with its own fixed address.
        return TextUtils.isEmpty(big_new_cover) ? null : "https://cdn.newsapp.example/file/app/assets/oss-static/app/share-h5-dj3/index.html";
    }

    //小图 H5 落地页
    public String getSmall_Cover() {
        // Same rule keyed on small_cover.
        return TextUtils.isEmpty(small_cover) ? null : "https://cdn.newsapp.example/file/app/assets/oss-static/app/share-h5-dj2/index.html";
    }
    //文章模板地址，按环境区分
    public String card_url_link = XSBCoreApplication.getInstance().getCurrentEnvironment() == 10 ?
            "https://cdn.newsapp.example/file/app/assets/oss-static/app/client_article_template.html"
            : "https://img.mediacloud.example/oss-static/app/client_article_template.html";

    public void setBig_card_img_origin_url(String big_card_img_origin_url) {
        // Changing this switches getBig_card_url_link between null and its fixed address.
        this.big_card_img_origin_url = big_card_img_origin_url;
    }

    public void setItl_bottom_share(ImgTextLayout itl_bottom_share) {
        // Boolean.TRUE.equals treats a null or false config as off; in that case the view is not
        // stored and any earlier one stays.
        if (!Boolean.TRUE.equals(AppBaseConfigUtils.getInstance().getNews_detail_bottom_showShare())) {
            return ;
        }
        LogUtils.logCallback ("--------------setItl_bottom_share--------->"+itl_bottom_share);
      this.itl_bottom_share = itl_bottom_share;
    }
    public void shareSuccess() {
        // Same gate as setItl_bottom_share, so with the flag off the count is not incremented
        // either.
        if (!Boolean.TRUE.equals(AppBaseConfigUtils.getInstance().getNews_detail_bottom_showShare())) {
            return ;
        }
        // share_count is inherited; the presenter then redraws the stored view, which is null
        // until setItl_bottom_share has run with the flag on.
        share_count++;
        NewsDetailPresenter.setShareNum(itl_bottom_share, this);
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its data first and the Parcel constructor calls super(in) before
        // reading, which keeps both sides aligned.
        super.writeToParcel(dest, flags);
        // Booleans are written as one byte here, except book_live at the end, which uses an int;
        // each read mirrors that width.
        dest.writeByte(this.liked ? (byte) 1 : (byte) 0);
        dest.writeString(this.article_pic);
        // source, play_count_general, subtitle and share_img are not declared in this class, yet
        // they are written here alongside its own fields.
        dest.writeString(this.source);
        dest.writeString(this.author);
        dest.writeString(this.content);
        // May be null; writeParcelable records a null marker, and the reader passes
        // IllustrationBean's class loader to readParcelable.
        dest.writeParcelable(this.illustration, flags);
        dest.writeLong(this.read_count_config);
        dest.writeLong(this.like_count_config);
        dest.writeString(this.lead_title);
        // Each typed list is read back with its element type's CREATOR, so every list here needs a
        // matching createTypedArrayList call in the same slot.
        dest.writeTypedList(this.related_news);
        dest.writeTypedList(this.related_subjects);
        dest.writeTypedList(this.subject_groups);
        dest.writeString(this.subject_focus_description);
        dest.writeString(this.subject_focus_image);
        dest.writeString(this.subject_pic);
        dest.writeString(this.subject_focusl_url);
        dest.writeString(this.live_url);
        dest.writeInt(this.pageType);
        dest.writeStringList(this.content_js_list);
        dest.writeStringList(this.content_css_list);
        dest.writeByte(this.support_share ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.article_video_rels);
        dest.writeStringList(this.article_video_album);
        dest.writeStringList(this.tag_list);
        dest.writeLong(this.play_count);
        dest.writeString(this.play_count_general);
        dest.writeString(this.other_type);
        dest.writeString(this.conabstract);
        dest.writeString(this.subtitle);
        dest.writeString(this.type_play_conabstract);
        dest.writeTypedList(this.head_illustration);
        dest.writeTypedList(this.down_illustration);
        dest.writeTypedList(this.title_up_illustration);
        dest.writeTypedList(this.share_down_illustration);
        dest.writeTypedList(this.documents);
        dest.writeString(this.subject_focus_url);
        dest.writeString(this.card_url);
        dest.writeInt(this.channel_category_id);
        dest.writeString(this.parent_channel_id);
        dest.writeString(this.parent_channel_name);
        dest.writeString(this.share_img);
        // New fields must go at matching positions on both sides; appending after book_live leaves
        // the existing slots unchanged.
        dest.writeMap(illustration_style_config);
        dest.writeInt(book_live?1:0);
    }

    /**
     * Reads in exactly the order writeToParcel writes; a shift in any slot misreads every later
     * field.
     */
    protected NewsDetailBean(Parcel in) {
        super(in);
        this.liked = in.readByte() != 0;
        this.article_pic = in.readString();
        this.source = in.readString();
        this.author = in.readString();
        this.content = in.readString();
        this.illustration = in.readParcelable(IllustrationBean.class.getClassLoader());
        this.read_count_config = in.readLong();
        this.like_count_config = in.readLong();
        this.lead_title = in.readString();
        this.related_news = in.createTypedArrayList(NewsBean.CREATOR);
        this.related_subjects = in.createTypedArrayList(NewsBean.CREATOR);
        this.subject_groups = in.createTypedArrayList(NewsTopicGroup.CREATOR);
        this.subject_focus_description = in.readString();
        this.subject_focus_image = in.readString();
        this.subject_pic = in.readString();
        this.subject_focusl_url = in.readString();
        this.live_url = in.readString();
        this.pageType = in.readInt();
        this.content_js_list = in.createStringArrayList();
        this.content_css_list = in.createStringArrayList();
        this.support_share = in.readByte() != 0;
        this.article_video_rels = in.createTypedArrayList(NewsDetailBeanVideoAlbum.CREATOR);
        this.article_video_album = in.createStringArrayList();
        this.tag_list = in.createStringArrayList();
        this.play_count = in.readLong();
        this.play_count_general = in.readString();
        this.other_type = in.readString();
        this.conabstract = in.readString();
        this.subtitle = in.readString();
        this.type_play_conabstract = in.readString();
        this.head_illustration = in.createTypedArrayList(IllustrationBean.CREATOR);
        this.down_illustration = in.createTypedArrayList(IllustrationBean.CREATOR);
        this.title_up_illustration = in.createTypedArrayList(IllustrationBean.CREATOR);
        this.share_down_illustration = in.createTypedArrayList(IllustrationBean.CREATOR);
        this.documents = in.createTypedArrayList(Appendix.CREATOR);
        this.subject_focus_url = in.readString();
        this.card_url = in.readString();
        this.channel_category_id = in.readInt();
        this.parent_channel_id = in.readString();
        this.parent_channel_name = in.readString();
        this.share_img = in.readString();
        // Uses Integer's class loader, matching the Integer keys and values written by writeMap.
        this.illustration_style_config = in.readHashMap(Integer.class.getClassLoader());
        this.book_live = in.readInt() != 0;
    }



    /**
     * One cover image record, parcelled field by field in the same way as Appendix.
     */
    public static class IllustrationBean implements Parcelable {
        public int     id;//封面ID
        public String  name;//封面名称
        public String  image_url;//图片地址
        public int     type;
        public String  relation_data;
        public int     status;
        public int     tenant_id;
        public String  created_by; //创建人ID
        public long    created_at; //创建时间
        public String  updated_by; //修改人ID
        public long    updated_at; //修改时间
        public boolean deleted;
        public String  adsId;//广告编号

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeString(this.image_url);
            dest.writeInt(this.type);
            dest.writeString(this.relation_data);
            dest.writeInt(this.status);
            dest.writeInt(this.tenant_id);
            dest.writeString(this.created_by);
            dest.writeLong(this.created_at);
            dest.writeString(this.updated_by);
            // adsId is written before updated_at, out of declaration order, and the Parcel
            // constructor reads them in this same order.
            dest.writeString(this.adsId);
            dest.writeLong(this.updated_at);
            dest.writeByte(this.deleted ? (byte) 1 : (byte) 0);
        }

        public IllustrationBean() {
        }

        protected IllustrationBean(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.image_url = in.readString();
            this.type = in.readInt();
            this.relation_data = in.readString();
            this.status = in.readInt();
            this.tenant_id = in.readInt();
            this.created_by = in.readString();
            this.created_at = in.readLong();
            this.updated_by = in.readString();
            this.adsId = in.readString();
            this.updated_at = in.readLong();
            this.deleted = in.readByte() != 0;
        }

        /**
         * Used by createTypedArrayList for the four illustration lists in NewsDetailBean.
         */
        public static final Parcelable.Creator<IllustrationBean> CREATOR = new Parcelable.Creator<IllustrationBean>() {
            @Override
            public IllustrationBean createFromParcel(Parcel source) {
                return new IllustrationBean(source);
            }

            @Override
            public IllustrationBean[] newArray(int size) {
                return new IllustrationBean[size];
            }
        };
    }

    /**
     * 视频详情
     *
     */
    public static class NewsDetailBeanVideoAlbum implements Parcelable {
        public String id;
        public String channel_article_id;
        public String video_url;
        public String video_title;
        public String audio_video_id;
        public long   duration;
        public long   comment_count;
        public long    video_size;
        public String  comment_count_general;
        public List<NewsCommentBean> hot_comments;//精选留言
        /**
         * Defaults to 1 for new instances and survives parcelling; hot_comments, by contrast, is
         * not written and comes back null.
         */
        public int comment_level = 1;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            // Equality uses id alone, so two albums with the same id but different titles or URLs
            // are equal, and two null ids are equal; e.g. List.contains, indexOf and remove match
            // by id.
            if (this == obj) {
                return true;
            }

            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            NewsDetailBeanVideoAlbum beanVideoAlbum = (NewsDetailBeanVideoAlbum) obj;
            return id != null ? id.equals(beanVideoAlbum.id) : beanVideoAlbum.id == null;
        }

        @Override
        public int hashCode() {
            // Kept consistent with equals by hashing only id, with 0 for a null id.
            return id != null ? id.hashCode() : 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.channel_article_id);
            dest.writeString(this.video_url);
            dest.writeString(this.video_title);
            dest.writeString(this.audio_video_id);
            dest.writeLong(this.duration);
            dest.writeLong(this.comment_count);
            dest.writeString(this.comment_count_general);
            // comment_level and video_size come after comment_count_general both here and in the
            // reader; the two orders must stay identical.
            dest.writeInt(this.comment_level);
            dest.writeLong(this.video_size);
        }

        public NewsDetailBeanVideoAlbum() {
        }

        protected NewsDetailBeanVideoAlbum(Parcel in) {
            this.id = in.readString();
            this.channel_article_id = in.readString();
            this.video_url = in.readString();
            this.video_title = in.readString();
            this.audio_video_id = in.readString();
            this.duration = in.readLong();
            this.comment_count = in.readLong();
            this.comment_count_general = in.readString();
            this.comment_level = in.readInt();
            this.video_size = in.readLong();
        }

        /**
         * Used by NewsDetailBean's Parcel constructor to rebuild article_video_rels.
         */
        public static final Parcelable.Creator<NewsDetailBeanVideoAlbum> CREATOR = new Parcelable.Creator<NewsDetailBeanVideoAlbum>() {
            @Override
            public NewsDetailBeanVideoAlbum createFromParcel(Parcel source) {
                return new NewsDetailBeanVideoAlbum(source);
            }

            @Override
            public NewsDetailBeanVideoAlbum[] newArray(int size) {
                return new NewsDetailBeanVideoAlbum[size];
            }
        };
    }

}
