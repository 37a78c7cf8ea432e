/*
 * Holds one article or topic entry as a Serializable bean: plain fields for ids, titles, counters
 * and flags, plus nested PhotosBean, UrlBean and VideoBean objects. Two helpers derive display
 * text from the fields: getTags joins the is_top and is_hot flags into a comma-separated label,
 * and getPublishTimeString scales publish_time by 1000 and hands it to TimeUtils.timeStamp2Date,
 * with getTime returning the same string. The two constructors fill overlapping sets of fields,
 * and id, publish_time and everything else come only through setters. No method ties related
 * fields together, so each setter changes just its own field.
 */
package com.ixretro.zswl.bean;

import com.ixretro.zswl.utils.TimeUtils;

import java.io.Serializable;
import java.util.List;

public class NewsContentBean implements Serializable {

    private String link;  //无图文章跳转链接

    private String subtitle;
    private String is_close_comment; //是否关闭评论 y关闭  n不关闭
    private int content_fromid;  //内容来源ID
    private int column_id;   //属于栏目id
    private String column_name; //属于栏目名称
    private String bundle_id;
    /**
     * content_type here is a String, and type further down is a separate String; no method in this
     * class reads either one.
     */
    private String content_type;

    /**
     * publish_time_stamp is independent of publish_time; the time helpers below read only
     * publish_time.
     */
    private long publish_time_stamp;
    private int click_num;  //点赞浏览次数

    private int category_id;
    private String title;
    private String index_pic;
    private String planned_publish_time;
    private String format_duration;
    /**
     * is_top and is_hot count as set only when they equal 1; getTags ignores any other value, such
     * as 2.
     */
    private int is_top;
    private int is_hot;
    private int css_id;
    private String created_at;
    private String source;
    private String type;
    private String brief;
    private int origin_id;
    private int comments;   //评论条数
    private List<PhotosBean> index_pics;   //组图
    private UrlBean content_urls;
    private VideoBean video;
    /**
     * clicks, click_num, comments and comment_num are four separate ints; nothing here copies one
     * into another, and toString prints only clicks and comments.
     */
    private int clicks;
    private int id;
    private long publish_time; // 文章或专题发布时间
    private int comment_num ;
    private String outlink;
    /**
     * indexpic is a single PhotosBean, distinct from the index_pics list and the index_pic string.
     */
    private PhotosBean indexpic;
    /**
     * view_time is a String kept as given; getTime does not use it.
     */
    private String view_time;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getIs_close_comment() {
        return is_close_comment;
    }

    public void setIs_close_comment(String is_close_comment) {
        this.is_close_comment = is_close_comment;
    }

    public int getContent_fromid() {
        return content_fromid;
    }

    public void setContent_fromid(int content_fromid) {
        this.content_fromid = content_fromid;
    }

    public int getColumn_id() {
        return column_id;
    }

    public void setColumn_id(int column_id) {
        this.column_id = column_id;
    }

    public String getColumn_name() {
        return column_name;
    }

    public void setColumn_name(String column_name) {
        this.column_name = column_name;
    }

    public String getBundle_id() {
        return bundle_id;
    }

    public void setBundle_id(String bundle_id) {
        this.bundle_id = bundle_id;
    }

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public long getPublish_time_stamp() {
        return publish_time_stamp;
    }

    public void setPublish_time_stamp(long publish_time_stamp) {
        this.publish_time_stamp = publish_time_stamp;
    }

    public int getClick_num() {
        return click_num;
    }

    public void setClick_num(int click_num) {
        this.click_num = click_num;
    }

    /**
     * Leaves every field at its default (0, 0L or null) for the setters to fill.
     */
    public NewsContentBean() {
    }
    /**
     * Builds a label from the two flags: is_top == 1 gives "置顶", is_hot == 1 gives "热门", both
     * together give "置顶,热门", and neither gives an empty string, never null.
     */
    public String getTags(){
        StringBuffer sb = new StringBuffer();
        if (is_top == 1) sb.append("置顶");
        if ( is_hot == 1) {
            // The comma is added only when 置顶 is already in the buffer, so an item that is only
            // hot reads "热门" with no leading comma.
            if (sb.length() > 0) sb.append(",");
            sb.append("热门");
        }
        return sb.toString();
    }
    /**
     * Fills the listed fields, including comments, content_urls and video; id, publish_time,
     * clicks and the rest stay at their defaults. Lists and nested objects are stored as passed,
     * not copied.
     */
    public NewsContentBean(int category_id, String title, String index_pic,
                           String planned_publish_time, String created_at,
                           String source, int is_top, int is_hot, String type,
                           String brief, int origin_id, int css_id, int comments,
                           List<PhotosBean> index_pics, UrlBean content_urls,
                           VideoBean video) {
        this.category_id = category_id;
        this.title = title;
        this.index_pic = index_pic;
        this.planned_publish_time = planned_publish_time;
        this.created_at = created_at;
        this.source = source;
        this.is_top = is_top;
        this.is_hot = is_hot;
        this.type = type;
        this.brief = brief;
        this.origin_id = origin_id;
        this.css_id = css_id;
        this.comments = comments;
        this.index_pics = index_pics;
        this.content_urls = content_urls;
        this.video = video;
    }

    /**
     * Same as the longer constructor without comments, content_urls and video, which stay 0, null
     * and null.
     */
    public NewsContentBean(int category_id, String title,
                           String index_pic, String planned_publish_time,
                           String created_at, String source, int is_top,
                           int is_hot, String type, String brief, int origin_id,
                           int css_id, List<PhotosBean> index_pics) {

        this.category_id = category_id;
        this.title = title;
        this.index_pic = index_pic;
        this.planned_publish_time = planned_publish_time;
        this.created_at = created_at;
        this.source = source;
        this.is_top = is_top;
        this.is_hot = is_hot;
        this.type = type;
        this.brief = brief;
        this.origin_id = origin_id;
        this.css_id = css_id;
        this.index_pics = index_pics;
    }


    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIndex_pic() {
        return index_pic;
    }

    public void setIndex_pic(String index_pic) {
        this.index_pic = index_pic;
    }

    public String getPlanned_publish_time() {
        return planned_publish_time;
    }

    public void setPlanned_publish_time(String planned_publish_time) {
        this.planned_publish_time = planned_publish_time;
    }

    public String getFormat_duration() {
        return format_duration;
    }

    public void setFormat_duration(String format_duration) {
        this.format_duration = format_duration;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public int getCss_id() {
        return css_id;
    }

    public void setCss_id(int css_id) {
        this.css_id = css_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public List<PhotosBean> getIndex_pics() {
        return index_pics;
    }

    public void setIndex_pics(List<PhotosBean> index_pics) {
        this.index_pics = index_pics;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public int getOrigin_id() {
        return origin_id;
    }

    public void setOrigin_id(int origin_id) {
        this.origin_id = origin_id;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public UrlBean getContent_urls() {
        return content_urls;
    }

    public void setContent_urls(UrlBean content_urls) {
        this.content_urls = content_urls;
    }

    public VideoBean getVideo() {
        return video;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    public int getClicks() {
        return clicks;
    }

    public void setClicks(int clicks) {
        this.clicks = clicks;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getPublish_time() {
        return publish_time;
    }
   /**
    * Appends three zeros to the text of publish_time, which multiplies it by 1000, then parses it
    * back: 1500000000 becomes 1500000000000, 0 becomes "0000" and so 0, and -5 becomes -5000. A
    * publish_time above Long.MAX_VALUE / 1000 yields a string too large for a long, and
    * Long.valueOf throws NumberFormatException. The null second argument is passed straight to
    * TimeUtils.timeStamp2Date.
    */
   public String getPublishTimeString() {
        return TimeUtils.timeStamp2Date(Long.valueOf(getPublish_time()+"000" ),null);
    }

    /** Publish time as shown in lists (history, pushes). */
    public String getTime() {
        // The string is recomputed from publish_time on each call and never cached, so a later
        // setPublish_time changes what this returns.
        return getPublishTimeString();
    }

    public void setPublish_time(long publish_time) {
        this.publish_time = publish_time;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public String getOutlink() {
        return outlink;
    }

    public void setOutlink(String outlink) {
        this.outlink = outlink;
    }

    public PhotosBean getIndexpic() {
        return indexpic;
    }

    public void setIndexpic(PhotosBean indexpic) {
        this.indexpic = indexpic;
    }

    public String getView_time() {
        return view_time;
    }

    public void setView_time(String view_time) {
        this.view_time = view_time;
    }

    /**
     * Prints only the constructor fields plus clicks; id, link, publish_time, click_num,
     * comment_num and the other setter-only fields are left out, so the output is not a full dump
     * of the bean.
     */
    @Override
    public String toString() {
        return "NewsContentBean{" +
                "category_id=" + category_id +
                ", title='" + title + '\'' +
                ", index_pic='" + index_pic + '\'' +
                ", planned_publish_time='" + planned_publish_time + '\'' +
                ", created_at='" + created_at + '\'' +
                ", source='" + source + '\'' +
                ", is_top=" + is_top +
                ", is_hot=" + is_hot +
                ", type='" + type + '\'' +
                ", brief='" + brief + '\'' +
                ", origin_id=" + origin_id +
                ", css_id=" + css_id +
                ", comments=" + comments +
                ", index_pics=" + index_pics +
                ", content_urls=" + content_urls +
                ", video=" + video +
                ", clicks=" + clicks +
                '}';
    }


}
