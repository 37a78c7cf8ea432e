/*
 * Holds one news or forum item for list display, sharing and audio playback, and carries it
 * between Android components as a Parcelable and to the player through IPlayerBean. Fields are
 * filled either directly or by setNews_forum_bean, which copies a forum post into the generic list
 * fields and derives list_type and isReporter from it. The Parcel constructor and writeToParcel
 * form one fixed sequence, and fields outside that sequence come back with their declared initial
 * values. The getters resolve fallbacks, such as source to referer_source, share_desc to summary,
 * and a ranked share cover. Several methods read resources through the XSBCoreApplication
 * singleton, so the application instance must exist before they run.
 */
package com.pribevan.xsb_news_common.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Pair;

import cn.torvavel.news.listen.IPlayerBean;

import com.lorvivan.base.utils.AppBaseConfigUtils;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_news_common.R;
import com.pribevan.xsb_news_common.utils.NewsCommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Nested lists of this same type (banner_list, net_work_list, column_news_list, form_list_beans)
 * are parceled recursively through CREATOR, so a whole tree of items is written and read back in
 * one pass.
 */
public class NewsBean implements Parcelable, IPlayerBean {

    public int is_line_feed = 0;
    public int list_type;
    public String list_title;
    private NewsForumBean news_forum_bean;//新闻的论坛属性
    /**
     * Three states: -1 until toggleStatus is called, then 1 for expanded or 0 for collapsed.
     * hotExpand reports true only for 1, and the value is carried through the Parcel.
     */
    private int foldStatus = -1;
    /**
     * Read through getSource, which falls back to referer_source when this is empty. source,
     * referer_source and share_desc are not in the Parcel sequence, so an unparceled copy has them
     * as null.
     */
    protected String source;//原始属性，来自o端
    protected String referer_source;//bbs转换的
    protected String share_desc;//分享描述
    public String head_image;//个人头像
    public String head_pic;

    public String poster_url1;//动态card的cards.extra_info.poster_url1
    public String poster_url2;//动态card的cards.extra_info.poster_url2
    public String poster_url3;//动态card的cards.extra_info.poster_url3

    public String highlight_fields;

    public boolean is_jump_new_page;//是否打开新页面
    public String web_view_url;

    public int post_type;//post帖类型
    public boolean useHtmlStyle = false;//Com瓦片抽屉模板中设置使用web样式

    public String isReporter;//是否是记者帖

    public String display;
    public String banner_icon;//用那个icon
    public int banner_type;//用那种banner
    public String banner_url;//底部或顶部广告链接
    public String title;
    public List<NewsBean> banner_list;//banner列表，可能会有多条url
    public List<NewsBean> net_work_list;
    public String customImgWidth;//自定义宽
    public String customImgHeight;//自定义高
    public String custom_img_width;//自定义宽
    public String custom_img_height;//自定义高
    public List<NewsLocalNumberBean> channel_children;//地方号子频道
    public List<NewsMoreLocalNumberBean> local_number_classifications;//更多地方号
    public String share_url;
    public long video_duration;//视频时间
    public long video_size;//视频大小
    public String video_url;//视频链接
    public int video_status;//视频播放状态
    public String video_links;//视频链接html
    public String forumId;//帖子id
    public String mlf_id;// 发帖时返回 得到后不要覆盖它。
    /**
     * The first entry feeds getImagePic, urlByIndex and the share cover. setNews_forum_bean
     * replaces the whole list when the forum bean has a non-empty link_pic.
     */
    public List<String> list_pics;//帖子图片列表
    public List<String> tag_list;
    public String small_img;//banner类型的icon，一般是只有一个图
    public String list_tag;//列表上一行的标记文本
    /**
     * read_count, comment_count and like_count start at -1 rather than 0 until assigned, and the
     * -1 survives parceling.
     */
    public long read_count = -1;
    public long comment_count = -1;
    public long like_count = -1;
    public int doc_type;//文章类型(普通文档,专题,等)
    public int custom_content_type;//自定义内容类型
    public String url;//内容地址
    public int fixed_number;//是否固定数位，0：非固定；1：固定第1位；2：固定第2位；3：固定第3位
    public String original_id;//原文章id
    public String original_channel_name;//原文章频道名称
    public String original_channel_url;//原文章频道url
    public String src_metadata_id;//来源docId
    public boolean like_enabled;//是否可以点赞
    public int comment_level;//评论级别
    public String channel_id;//所属频道id
    public String channel_name;//所属频道名称
    public String channel_code;//频道code
    public String category_code;//分类code
    public String channel_url;//频道url
    public String source_channel_id;//栏目id
    public String doc_title;//文章标题
    public String summary;//文章摘要
    public int live_countdown;//直播倒计时
    public String web_link;//定制链接
    public String sort_number;//排序号
    public long published_at;//发布时间
    public String tenant_id;//租户ID，用来标识模版的租户ID
    public long real_read_count = -1;//实际阅读量
    public long activity_start;//活动开始时间(直播开始时间)
    public long activity_end;//活动结束时间(直播结束时间)
    public int activity_status = -1;//活动状态
    public int live_status = -1;//直播状态
    public String live_reminder_set;//预约提醒设置
    public int show_type;//展示类型
    public String subtitle;//子标题
    public String remark;//备注
    public String icon_url;//图标地址
    public int related_count;//关联数量
    public List<NewsBean> column_news_list;//专栏新闻列表
    public int carousel_style = 1;//轮播图样式
    public int custom_style;//自定义样式
    public String cardName;//列表样式(热门跟帖/图集投票/热议)
    public List<CommunityVideoBean> video_news_list;//瓦片推荐视频墙数据
    public String read_count_general;//阅读量(常规)
    public String like_count_general;//赞数量(常规)
    public String comment_count_general;//评论量(常规)
    public String activity_register_count;//报名人数
    public String place_number_name;//地方号线索名称
    public String place_number_url;//地方号线索地址

    public boolean vr;//是否是可VR
    public boolean cycle_carousel;//可否无线循环

    public String local_url;//地方号地方url
    public String share_img;//分享图片
    public String related_channel_id;//电台专栏id

    public String place_number_router_url;//瓦片地方号线索链接
    public String live_notice;//直播公告
    public int mark_read;//0:未读，1：已读

    public String vertical_view;//是否是竖屏视频
    public boolean followed;//是否已关注

    public long share_count;//分享数量
    public String share_count_general;//原始分享数量


    public int live_show_type = -1;//直播间类型

    public boolean isUseSelfChannelId = false;//是否使用自身的自身属性

    public int video_pos;//本地视频播放位置

    public List<NewsLocalNumberBean> recommend_list;//地方号推荐列表
    public List<NewsLocalNumberBean> localNumberChildren;//地方号自频道展示列表
    /**
     * exist_margin, the background_* fields, op_jump_type, op_jump_address, hide_publish_time,
     * autoSwitch, more_url and style_type are outside the Parcel sequence. Field initializers run
     * before the Parcel constructor body, so a rebuilt copy gets the declared defaults, for
     * example custom_show_num -1 before it is overwritten and op_jump_address "-".
     */
    public int exist_margin;//综合样式d, 自定义模板(1,2,3)头部样式：0.有间距 1.无间距
    public int background_img_width;//综合样式d,自定义模板 背景图宽
    public int background_img_height;//综合样式d,自定义模板 背景图高
    public String background_img_url;//综合样式d,自定义模板 背景图链接地址
    public String background_img_link;//综合样式d,自定义模板 背景图链接
    public String background_color;//综合样式d, 自定义模板背景色
    public String op_jump_type = "无链接";//跳转类型，默认无链接
    public String op_jump_address = "-";//跳转地址
    public boolean hide_publish_time = true;
    public int custom_show_num = -1;//自定义模板中展示数量
    public int autoSwitch;
    public String more_url;
    public int style_type;
    public String play_count_general;

    public String video_cover;//视频封面
    public int video_width;//视频宽度
    public int video_height;//视频高度
    public int custom_title_position;//自定义样式中标题，0.默认在底边居中,1.默认在底边居左,2.仅展示在正中偏上,3.仅展示在底边居中
    public int banner_style;//banner样式:1样式一，2样式二
    public int hidden_dividing_line;//隐藏分割线
    //新加地方号判断
    public String currentLocalNumTabChoose;//地方号选择末二级的channelId
    public boolean isNewLocalNumber;//是否新地方号
    public boolean isGoneImg;//瓦片列表item高度的相关
    public List<NewsBeanLabelBean> label_list;//地方号，标签列表
    public NewsLocalNumberBean place_number;//地方号
    private boolean isForum;//是否是论坛
    //动态Card相关
    public List<NewsBean> form_list_beans;//三个原创动态列表
    public String form_more_link;//右侧更多

    public String carousel_img_width;
    public String img_width;
    public String header_img_width;
    public String carousel_img_height;
    public String img_height;
    public String header_img_height;
    public int is_show_list_title = 1;//是否显示列表标题

    public String audio_url;//语音播放url
    public int voicePlayingStatus;//语音播放状态 0默认未播放 1播放中 2暂停
    public List<BannerListChildrenBean> children;

    //话题详情属性
    public long group_Id;//话题id
    public String group_name;//话题名称

    public boolean support_image_comment;//是否支持图片评论，true：支持
    public int subjectListStyle;//专题列表样式类型 专题详情(0：通用列表样式，1：宣传样式)
    public String subjectListStyleImg;    //专题列表样式图片
    public String subjectListStyleTitle;//专题列表标题
    public String historyId;//帖子、图文历史的id
    public int integral;//积分
    public String id_2;//文章id
    public String news_id;//新闻id

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A read added, removed or
     * moved without the matching write shifts every later value and misreads the rest of the
     * Parcel.
     */
    protected NewsBean(Parcel in) {
        display = in.readString();
        banner_icon = in.readString();
        banner_type = in.readInt();
        banner_url = in.readString();
        title = in.readString();
        // writeTypedList(null) writes a -1 length, and createTypedArrayList turns that back into
        // null, so an absent list stays null rather than becoming empty.
        banner_list = in.createTypedArrayList(CREATOR);
        net_work_list = in.createTypedArrayList(CREATOR);
        customImgWidth = in.readString();
        customImgHeight = in.readString();
        custom_img_width = in.readString();
        custom_img_height = in.readString();
        channel_children = in.createTypedArrayList(NewsLocalNumberBean.CREATOR);
        local_number_classifications = in.createTypedArrayList(NewsMoreLocalNumberBean.CREATOR);
        share_url = in.readString();
        video_duration = in.readLong();
        video_size = in.readLong();
        video_url = in.readString();
        video_status = in.readInt();
        video_links = in.readString();
        forumId = in.readString();
        mlf_id = in.readString();
        list_title = in.readString();
        list_pics = in.createStringArrayList();
        tag_list = in.createStringArrayList();
        small_img = in.readString();
        list_tag = in.readString();
        list_type = in.readInt();
        doc_type = in.readInt();
        custom_content_type = in.readInt();
        url = in.readString();
        fixed_number = in.readInt();
        original_id = in.readString();
        original_channel_name = in.readString();
        original_channel_url = in.readString();
        src_metadata_id = in.readString();
        // Booleans travel as a single byte, 1 for true and 0 for false, and any non-zero byte
        // reads back as true.
        like_enabled = in.readByte() != 0;
        comment_level = in.readInt();
        channel_id = in.readString();
        channel_name = in.readString();
        channel_code = in.readString();
        category_code = in.readString();
        channel_url = in.readString();
        source_channel_id = in.readString();
        doc_title = in.readString();
        summary = in.readString();
        live_countdown = in.readInt();
        web_link = in.readString();
        sort_number = in.readString();
        published_at = in.readLong();
        tenant_id = in.readString();
        read_count = in.readLong();
        comment_count = in.readLong();
        like_count = in.readLong();
        activity_start = in.readLong();
        activity_end = in.readLong();
        activity_status = in.readInt();
        live_status = in.readInt();
        live_reminder_set = in.readString();
        show_type = in.readInt();
        subtitle = in.readString();
        remark = in.readString();
        icon_url = in.readString();
        related_count = in.readInt();
        column_news_list = in.createTypedArrayList(CREATOR);
        carousel_style = in.readInt();
        is_line_feed = in.readInt();
        custom_style = in.readInt();
        cardName = in.readString();
        video_news_list = in.createTypedArrayList(CommunityVideoBean.CREATOR);
        read_count_general = in.readString();
        like_count_general = in.readString();
        comment_count_general = in.readString();
        activity_register_count = in.readString();
        place_number_name = in.readString();
        place_number_url = in.readString();
        local_url = in.readString();
        related_channel_id = in.readString();
        place_number_router_url = in.readString();
        live_notice = in.readString();
        mark_read = in.readInt();
        vertical_view = in.readString();
        followed = in.readByte() != 0;
        video_pos = in.readInt();
        recommend_list = in.createTypedArrayList(NewsLocalNumberBean.CREATOR);
        localNumberChildren = in.createTypedArrayList(NewsLocalNumberBean.CREATOR);
        video_cover = in.readString();
        video_width = in.readInt();
        video_height = in.readInt();
        live_show_type = in.readInt();
        vr = in.readByte() != 0;
        cycle_carousel = in.readByte() != 0;
        audio_url = in.readString();
        voicePlayingStatus = in.readInt();
        isUseSelfChannelId = in.readByte() != 0;
        banner_style = in.readInt();
        custom_show_num = in.readInt();
        play_count_general = in.readString();
        custom_title_position = in.readInt();
        isNewLocalNumber = in.readByte() != 0;
        currentLocalNumTabChoose = in.readString();
        label_list = in.createTypedArrayList(NewsBeanLabelBean.CREATOR);
        // Uses NewsLocalNumberBean's class loader to resolve the class name that writeParcelable
        // stored. A null place_number round-trips as null.
        place_number = in.readParcelable(NewsLocalNumberBean.class.getClassLoader());
        isForum = in.readByte() != 0;
        form_list_beans = in.createTypedArrayList(CREATOR);
        form_more_link = in.readString();
        share_count = in.readLong();
        share_count_general = in.readString();
        foldStatus = in.readInt();
        post_type = in.readInt();
        isReporter = in.readString();
        carousel_img_width = in.readString();
        img_width = in.readString();
        header_img_width = in.readString();
        carousel_img_height = in.readString();
        img_height = in.readString();
        header_img_height = in.readString();
        is_show_list_title = in.readInt();
        is_jump_new_page = in.readByte() != 0;
        web_view_url = in.readString();
        group_name = in.readString();
        group_Id = in.readLong();
        highlight_fields = in.readString();
        support_image_comment = in.readByte() != 0;
        share_img = in.readString();
        head_image = in.readString();
        head_pic = in.readString();
        poster_url1 = in.readString();
        poster_url2 = in.readString();
        poster_url3 = in.readString();
        id_2 = in.readString();
    }


    //write和read需要对应
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(display);
        parcel.writeString(banner_icon);
        parcel.writeInt(banner_type);
        parcel.writeString(banner_url);
        parcel.writeString(title);
        parcel.writeTypedList(banner_list);
        parcel.writeTypedList(net_work_list);
        parcel.writeString(customImgWidth);
        parcel.writeString(customImgHeight);
        parcel.writeString(custom_img_width);
        parcel.writeString(custom_img_height);
        parcel.writeTypedList(channel_children);
        parcel.writeTypedList(local_number_classifications);
        parcel.writeString(share_url);
        parcel.writeLong(video_duration);
        parcel.writeLong(video_size);
        parcel.writeString(video_url);
        parcel.writeInt(video_status);
        parcel.writeString(video_links);
        parcel.writeString(forumId);
        parcel.writeString(mlf_id);
        parcel.writeString(list_title);
        parcel.writeStringList(list_pics);
        parcel.writeStringList(tag_list);
        parcel.writeString(small_img);
        parcel.writeString(list_tag);
        parcel.writeInt(list_type);
        parcel.writeInt(doc_type);
        parcel.writeInt(custom_content_type);
        parcel.writeString(url);
        parcel.writeInt(fixed_number);
        parcel.writeString(original_id);
        parcel.writeString(original_channel_name);
        parcel.writeString(original_channel_url);
        parcel.writeString(src_metadata_id);
        parcel.writeByte((byte) (like_enabled ? 1 : 0));
        parcel.writeInt(comment_level);
        parcel.writeString(channel_id);
        parcel.writeString(channel_name);
        parcel.writeString(channel_code);
        parcel.writeString(category_code);
        parcel.writeString(channel_url);
        parcel.writeString(source_channel_id);
        parcel.writeString(doc_title);
        parcel.writeString(summary);
        parcel.writeInt(live_countdown);
        parcel.writeString(web_link);
        parcel.writeString(sort_number);
        parcel.writeLong(published_at);
        parcel.writeString(tenant_id);
        parcel.writeLong(read_count);
        parcel.writeLong(comment_count);
        parcel.writeLong(like_count);
        parcel.writeLong(activity_start);
        parcel.writeLong(activity_end);
        parcel.writeInt(activity_status);
        parcel.writeInt(live_status);
        parcel.writeString(live_reminder_set);
        parcel.writeInt(show_type);
        parcel.writeString(subtitle);
        parcel.writeString(remark);
        parcel.writeString(icon_url);
        parcel.writeInt(related_count);
        parcel.writeTypedList(column_news_list);
        parcel.writeInt(carousel_style);
        parcel.writeInt(is_line_feed);
        parcel.writeInt(custom_style);
        parcel.writeString(cardName);
        parcel.writeTypedList(video_news_list);
        parcel.writeString(read_count_general);
        parcel.writeString(like_count_general);
        parcel.writeString(comment_count_general);
        parcel.writeString(activity_register_count);
        parcel.writeString(place_number_name);
        parcel.writeString(place_number_url);
        parcel.writeString(local_url);
        parcel.writeString(related_channel_id);
        parcel.writeString(place_number_router_url);
        parcel.writeString(live_notice);
        parcel.writeInt(mark_read);
        parcel.writeString(vertical_view);
        parcel.writeByte((byte) (followed ? 1 : 0));
        parcel.writeInt(video_pos);
        parcel.writeTypedList(recommend_list);
        parcel.writeTypedList(localNumberChildren);
        parcel.writeString(video_cover);
        parcel.writeInt(video_width);
        parcel.writeInt(video_height);
        parcel.writeInt(live_show_type);
        parcel.writeByte((byte) (vr ? 1 : 0));
        parcel.writeByte((byte) (cycle_carousel ? 1 : 0));
        parcel.writeString(audio_url);
        parcel.writeInt(voicePlayingStatus);
        parcel.writeByte((byte) (isUseSelfChannelId ? 1 : 0));
        parcel.writeInt(banner_style);
        parcel.writeInt(custom_show_num);
        parcel.writeString(play_count_general);
        parcel.writeInt(custom_title_position);
        parcel.writeByte((byte) (isNewLocalNumber ? 1 : 0));
        parcel.writeString(currentLocalNumTabChoose);
        parcel.writeTypedList(label_list);
        // writeParcelable records the class name before the object's own data, unlike the typed
        // lists, which rely on a known CREATOR.
        parcel.writeParcelable(place_number, i);
        parcel.writeByte((byte) (isForum ? 1 : 0));
        parcel.writeTypedList(form_list_beans);
        parcel.writeString(form_more_link);
        parcel.writeLong(share_count);
        parcel.writeString(share_count_general);
        parcel.writeInt(foldStatus);
        parcel.writeInt(post_type);
        parcel.writeString(isReporter);
        parcel.writeString(carousel_img_width);
        parcel.writeString(img_width);
        parcel.writeString(header_img_width);
        parcel.writeString(carousel_img_height);
        parcel.writeString(img_height);
        parcel.writeString(header_img_height);
        parcel.writeInt(is_show_list_title);
        parcel.writeByte((byte) (is_jump_new_page ? 1 : 0));
        parcel.writeString(web_view_url);
        parcel.writeString(group_name);
        parcel.writeLong(group_Id);
        parcel.writeString(highlight_fields);
        parcel.writeByte((byte) (support_image_comment ? 1 : 0));
        parcel.writeString(share_img);
        parcel.writeString(head_image);
        parcel.writeString(head_pic);
        parcel.writeString(poster_url1);
        parcel.writeString(poster_url2);
        parcel.writeString(poster_url3);
        parcel.writeString(id_2);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Rebuilds items through the protected Parcel constructor, and also serves as the element
     * creator for the nested NewsBean lists and for NewsBeanLabelBean.content_list.
     */
    public static final Creator<NewsBean> CREATOR = new Creator<NewsBean>() {
        @Override
        public NewsBean createFromParcel(Parcel in) {
            return new NewsBean(in);
        }

        @Override
        public NewsBean[] newArray(int size) {
            return new NewsBean[size];
        }
    };

    //获得图片的第一个url
    public String getImagePic() {
        // Returns null for both a null and an empty list, otherwise the first picture URL.
        if (list_pics == null || list_pics.size() == 0) {
            return null;
        } else {
            return list_pics.get(0);
        }
    }

    //获得banner图片,因为bannner图片一般只有一个
    public String getBannerImagePic() {
        // Prefers small_img and falls back to the first list picture, so the result is null only
        // when both are absent.
        if (TextUtils.isEmpty(small_img)) {
            return getImagePic();
        }
        return small_img;
    }

    //获得图片高宽比
    public static float getHeightWidthProportion(String width, String height) {
        // Any parse failure, such as non-numeric text, returns -1, the same value as a missing
        // width or height.
        try {
            if (!TextUtils.isEmpty(width) && !TextUtils.isEmpty(height)) {
                float widthNumber = Float.parseFloat(width);
                float heightNumber = Float.parseFloat(height);
                // Rounds height/width to four decimals. For example, width "750" and height "422"
                // give 0.562666…, which becomes 5627 after scaling and rounding and so 0.5627. A
                // width of "0" makes the float division infinite and Math.round clamps it, and
                // "0"/"0" gives NaN, which Math.round turns into 0.
                return Math.round(heightNumber / widthNumber * 10000f) / 10000f;
            } else return -1;
        } catch (Exception e) {
            return -1;
        }
    }

    public String getListTitle() {
        return list_title;
    }

    public String getListTag() {
        return list_tag;
    }


    /**
     * Sets only the list type and title, and every other field keeps its declared initial value.
     */
    public NewsBean(int list_type, String list_title) {
        this.list_type = list_type;
        this.list_title = list_title;
    }

    public NewsBean() {
    }

    @Override
    public String toString() {
        // Prints only a fixed prefix followed by url, so a missing url prints as "NewsBean{}null".
        return "NewsBean{}" + url;
    }

    public boolean isForum() {
        return isForum;
    }

    public String getSource() {
        // A null or empty source falls back to referer_source, which may itself be null.
        return TextUtils.isEmpty(source) ? referer_source : source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setReferer_source(String referer_source) {
        this.referer_source = referer_source;
    }

    public String getShare_desc() {
        if (!TextUtils.isEmpty(share_desc)) {
            return share_desc;
        }
        // Without an explicit share_desc, DJ News builds return that empty value as-is, while
        // other builds use summary as the description.
        return AppBaseConfigUtils.getInstance().isDJNews() ? share_desc : summary;

    }


    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public NewsForumBean getNews_forum_bean() {
        return news_forum_bean;
    }

    /**
     * Passing null only clears the bean and sets isForum false, and all previously copied fields
     * stay as they were.
     */
    public void setNews_forum_bean(NewsForumBean news_forum_bean) {
        this.news_forum_bean = news_forum_bean;
        if (news_forum_bean != null) {
            if (TextUtils.isEmpty(news_forum_bean.link_pic)) {
                this.list_type = 1;
            } else {
                this.list_pics = new ArrayList<>();
                // Splits link_pic on commas. For example, "a.jpg,b.jpg" gives two entries and
                // list_type 3. A value made only of commas, such as ",", splits to zero entries
                // because trailing empties are dropped, which leads to list_type 1.
                Collections.addAll(this.list_pics, news_forum_bean.link_pic.split(","));
                // list_type follows the picture count: 0 gives 1, exactly 1 gives 2, and 2 or more
                // give 3. An empty link_pic also gives 1 but leaves the old list_pics in place.
                switch (this.list_pics.size()) {
                    case 0:
                        this.list_type = 1;
                        break;
                    case 1:
                        this.list_type = 2;
                        break;
                    default:
                        this.list_type = 3;
                        break;
                }
            }

            this.list_title = news_forum_bean.title;
            this.title = list_title;
            this.like_count_general = news_forum_bean.zan_num;
            this.comment_count_general = news_forum_bean.comment_num;
            this.read_count_general = news_forum_bean.view_count;
            this.published_at = news_forum_bean.published_at;
            this.forumId = news_forum_bean.id;
            this.url = news_forum_bean.getUrl();
            // isReporter is set to "1" only when the url path exactly equals one of the two
            // reporter router paths from resources. An empty url leaves the previous isReporter
            // unchanged.
            if (!TextUtils.isEmpty(url)) {
                String uriPath = Uri.parse(url).getPath();
                boolean isReporterPath = TextUtils.equals(XSBCoreApplication.getInstance().getString(R.string.are_router_detail_reporter), uriPath) ||
                        TextUtils.equals(XSBCoreApplication.getInstance().getString(R.string.are_router_post_newImgText_forum_Reporter), uriPath);
                this.isReporter = isReporterPath ? "1" : "0";
            }
            this.mark_read = news_forum_bean.mark_read;
            this.list_tag = "";
            this.post_type = news_forum_bean.post_type;
            this.video_duration = news_forum_bean.videoTime;
            this.video_url = news_forum_bean.videoUrl;
            // Both forumId and mlf_id take the forum id, so getId and the router URL use the same
            // value.
            this.mlf_id = news_forum_bean.id;
        }
        // isForum tracks whether a forum bean is attached. It is parceled, but news_forum_bean
        // itself is not, so after unparceling isForum can be true while getNews_forum_bean returns
        // null.
        this.isForum = news_forum_bean != null;
    }

    /**
     * 论坛id
     */
    @Override
    public String getId() {
        // Serves as the player-facing id and returns forumId, not id_2 or news_id. It is null
        // unless forumId was set directly or by setNews_forum_bean.
        return this.forumId;
    }

    /**
     * true stores 1 and false stores 0, and the initial -1 cannot be restored.
     */
    public void toggleStatus(boolean status) {
        foldStatus = status ? 1 : 0;
    }

    public boolean hotExpand() {
        return foldStatus == 1;
    }

    @Override
    public String urlByIndex() {
        // Returns no image when there are no pictures or when the news_voice_use_default resource
        // flag is true. Otherwise it returns the first picture.
        if (list_pics == null || list_pics.size() == 0 || XSBCoreApplication.getInstance().getResources().getBoolean(R.bool.news_voice_use_default)) {
            return null;
        } else {
            return list_pics.get(0);
        }

    }


    @Override
    public String getChannel_id() {
        return this.channel_id;
    }

    @Override
    public String getList_title() {
        return this.list_title;
    }

    @Override
    public String getRouterUrl() {
        // Builds the voice detail route as "<route>?id=<forumId>&from_channel=<channel_id>",
        // replacing null values with empty text. For example, forumId "12" and a null channel_id
        // give "<route>?id=12&from_channel=".
        return XSBCoreApplication.getInstance().getResources().getString(R.string.NewsVoiceDetailActivity) +
                "?id=" + (this.forumId == null ? "" : this.forumId) +
                "&from_channel=" + (this.channel_id == null ? "" : this.channel_id);
    }

    @Override
    public String getAudio_url() {
        return this.audio_url;
    }

    /**
     * 分享封面：全局自定义封面 > share_img > 第一张图（DJ新闻为空）> ""
     * first为true表示使用的是全局自定义封面
     */
    public Pair<Boolean, String> getShareCoverUrl() {
        // Reads a cover stored on the application under news_share_icon_custom. Only a non-empty
        // String counts, and any other object or empty text moves on to the next choice.
        Object customCover = XSBCoreApplication.getInstance().getTag(R.id.news_share_icon_custom, false);
        if (customCover instanceof String && !TextUtils.isEmpty((String) customCover)) {
            return new Pair<>(true, (String) customCover);
        } else if (!TextUtils.isEmpty(share_img)) {
            return new Pair<>(false, share_img);
        } else if (AppBaseConfigUtils.getInstance().isDJNews()) {
            return new Pair<>(false, "");
        } else {
            // Outside DJ News builds, the last choice is the first list picture, or "" when there
            // are no pictures.
            return new Pair<>(false, NewsCommonUtils.isListEmpty(list_pics) ? "" : list_pics.get(0));
        }

    }

    public String getShareImgUrl() {
        // Drops the flag that says whether the global custom cover was used and keeps only the
        // URL.
        return getShareCoverUrl().second;
    }
}
