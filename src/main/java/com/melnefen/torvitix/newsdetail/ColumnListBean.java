/*
 * Serializable data holder for one column or news detail item: title, body content, counts, reader
 * faces, author, share data, video and extension fields, each read and written through plain
 * getters and setters. Only getTitle changes its value on the way out, running the stored title
 * through AppconfigBase.replaceStringHtml. Java serialization of an instance also needs the nested
 * list and bean types to be serializable whenever those fields are non-null.
 */
package com.melnefen.torvitix.newsdetail;

import com.melnefen.torvitix.attendance.bean.share.SharedBean;
import com.melnefen.torvitix.djh.bean.ColunmNewsListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @类描述：栏目列表显示的数据
 *
 */

public class ColumnListBean implements Serializable {
    private String Banner;
    private int CommentCount;
    private List<ColunmNewsListBean> Relevant;
    private int view;
    private String content;
    /**
     * The Face list and the three face_N strings are independent fields; nothing here fills one
     * from the other.
     */
    private ArrayList<String> Face;
    private String face_1;
    private String face_2;
    private String face_3;
    private UserFollowListBean user;
    private String Href;
    private String link;
    private String title;
    private String source;
    private int id;
    private String releaseTime;
    private int likeCount;
    private int readable;
    private boolean IsCollection;
    private SharedBean share;
    private String video;
    private int video_duration;//视频时间
    private boolean IsAd;
    /**
     * Distinct from the lowercase view field: setView and getView use this one, while
     * getDetailView reads view, which no setter here writes.
     */
    private int View;
    private NewsDetailExtend extend;
    private String mType;



    public String getBanner() {
        return Banner;
    }

    public int getCommentCount() {
        return CommentCount;
    }

    public List<ColunmNewsListBean> getRelevant() {
        return Relevant;
    }

    public int getDetailView() {
        return view;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<String> getFace() {
        return Face;
    }

    public String getFace_1() {
        return face_1;
    }

    public String getFace_2() {
        return face_2;
    }

    public String getFace_3() {
        return face_3;
    }

    public UserFollowListBean getUser() {
        return user;
    }

    public String getHref() {
        return Href;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        // An empty title is handed back unchanged, skipping the HTML replacement; any other title
        // is converted on every call, while setTitle keeps the raw text.
        if (StringUtil.isEmptyString(title)) {
            return title;
        }
        return  AppconfigBase.replaceStringHtml(title);
    }

    public String getSource() {
        return source;
    }

    public int getID() {
        return id;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getReadable() {
        return readable;
    }

    public boolean isIsCollection() {
        return IsCollection;
    }

    public SharedBean getShare() {
        return share;
    }

    public String getVideo() {
        return video;
    }

    public int getVideo_duration() {
        return video_duration;
    }

    public boolean isIsAd() {
        return IsAd;
    }

    public int getView() {
        return View;
    }

    public NewsDetailExtend getExtend() {
        return extend;
    }

    public void setBanner(String banner) {
        Banner = banner;
    }

    public void setCommentCount(int commentCount) {
        CommentCount = commentCount;
    }

    public void setRelevant(List<ColunmNewsListBean> relevant) {
        Relevant = relevant;
    }

    /**
     * Writes View, not view, so the value returned by getDetailView is unaffected.
     */
    public void setView(int view) {
        this.View = view;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show through getFace.
     */
    public void setFace(ArrayList<String> face) {
        Face = face;
    }

    public void setFace_1(String face_1) {
        this.face_1 = face_1;
    }

    public void setFace_2(String face_2) {
        this.face_2 = face_2;
    }

    public void setFace_3(String face_3) {
        this.face_3 = face_3;
    }

    public void setUser(UserFollowListBean user) {
        this.user = user;
    }

    public void setHref(String href) {
        Href = href;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setID(int ID) {
        this.id = ID;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setReadable(int readable) {
        this.readable = readable;
    }

    public void setIsCollection(boolean isCollection) {
        IsCollection = isCollection;
    }

    public void setShare(SharedBean share) {
        this.share = share;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideo_duration(int video_duration) {
        this.video_duration = video_duration;
    }

    public void setIsAd(boolean IsAd) {
        this.IsAd = IsAd;
    }

    /**
     * Stores the reference; getExtend returns that same object, so edits through it change this
     * bean.
     */
    public void setExtend(NewsDetailExtend extend) {
        this.extend = extend;
    }

    public void setType( String type) {
       this.mType = type;
    }

}
