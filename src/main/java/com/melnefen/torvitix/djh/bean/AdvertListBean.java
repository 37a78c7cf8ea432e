/*
 * Models one advert or feature entry: lists of news items, articles and comments, display text,
 * counters, an extension block and a validity object. Banner, param, title and type each exist
 * twice, once in a lower-case field and once in a capitalised one. Their getters prefer the
 * capitalised copy when it holds a value, while the setters only write the lower-case copy.
 */
package com.melnefen.torvitix.djh.bean;

import android.text.TextUtils;

import com.melnefen.torvitix.djh.bean.video.CommentListBean;
import com.melnefen.torvitix.newsdetail.AdvertValidity;
import com.litesuits.orm.db.annotation.Ignore;

import java.io.Serializable;
import java.util.List;

public class AdvertListBean implements Serializable {

    private List<ColunmNewsListBean> news;
    private List<ColunmNewsListBean> articles;
    @Ignore
    private List<CommentListBean> comments;//精彩评论参数

    private String banner;
    private String description;
    private int id;
    private String param;
    private String title;
    private int type;//新接口标识
    /**
     * extend holds an AdvertExtendBean, whose parseDisplay turns its display string into an int.
     */
    private AdvertExtendBean extend;
    private int partake;
    private int original;
    private int likeCount;
    private int view;
    private String content;
    private String explain;

    /**
     * These capitalised fields have no setters in this class; once they hold a value, they win in
     * the matching getters.
     */
    private String Param;
    private int Type;
    private String Banner;
    private String Title;

    private AdvertValidity validity;
    private boolean hasFollow;


    public List<ColunmNewsListBean> getArticles() {
        return articles;
    }

    public void setArticles(List<ColunmNewsListBean> articles) {
        this.articles = articles;
    }

    /**
     * A null or empty Banner falls back to banner, so setBanner changes the result only while
     * Banner is empty.
     */
    public String getBanner() {
        if (!TextUtils.isEmpty(Banner)) {
            return Banner;
        }
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public List<CommentListBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentListBean> comments) {
        this.comments = comments;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Same fallback as getBanner: a non-empty Param hides whatever setParam stored.
     */
    public String getParam() {
        if (!TextUtils.isEmpty(Param)) {
            return Param;
        }
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getTitle() {
        if (!TextUtils.isEmpty(Title)) {
            return Title;
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Type wins only when it is positive. With Type 0 and type 5 this returns 5; with Type 2 it
     * returns 2 whatever type holds.
     */
    public int getType() {
        if (Type > 0) {
            return Type;
        }
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public AdvertExtendBean getExtend() {
        return extend;
    }

    public void setExtend(AdvertExtendBean extend) {
        this.extend = extend;
    }

    public List<ColunmNewsListBean> getNews() {
        return news;
    }

    public void setNews(List<ColunmNewsListBean> news) {
        this.news = news;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public int getPartake() {
        return partake;
    }

    public void setPartake(int partake) {
        this.partake = partake;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getView() {
        return view;
    }

    public void setView(int view) {
        this.view = view;
    }

    public int getOriginal() {
        return original;
    }

    public void setOriginal(int original) {
        this.original = original;
    }

    public AdvertValidity getValidity() {
        return validity;
    }

    public void setValidity(AdvertValidity validity) {
        this.validity = validity;
    }

    public boolean isHasFollow() {
        return hasFollow;
    }

    public void setHasFollow(boolean hasFollow) {
        this.hasFollow = hasFollow;
    }
}
