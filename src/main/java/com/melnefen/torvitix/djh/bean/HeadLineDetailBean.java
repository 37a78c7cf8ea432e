/*
 * Detail model of one headline post: text, cover images, video, pictures, topics, author, circle,
 * share data, location and counters, each behind a getter and setter. Accessor names do not always
 * match fields: getTopic and setTopic read and write the author field user, isCollection and
 * setCollection use hasCollection, and getTopicials and setTopicials use topicals. Related
 * recommendations are kept in two fields that differ only in case, and getRelevant chooses between
 * them by preference.
 */
package com.melnefen.torvitix.djh.bean;

import com.melnefen.torvitix.attendance.bean.share.SharedBean;
import com.melnefen.torvitix.djh.bean.send.CircleSquareListBean;
import com.melnefen.torvitix.djh.bean.user.UserFollowListBean;
import com.pribevan.mvp.bean.LocationBean;
import com.melnefen.torvitix.newsdetail.NewsDetailExtend;
import com.melnefen.torvitix.newsdetail.RelevantBean;

import java.util.List;

public class HeadLineDetailBean {
    private int id;
    private String title;
    private int readable;
    /**
     * Starts as an empty string, so getContent returns "" rather than null unless setContent(null)
     * is called.
     */
    private String content = "";
    private String face_1;
    private String face_2;
    private String video;
    private int video_duration;
    private List<HeadLinePicture> pictures;
    private List<LiteTopicBean> topicals;
    private NewsDetailExtend extend;
    private UserFollowListBean user;//头条作者信息
    private SharedBean share;
    private boolean hasCollection;
    private LocationBean location;//位置信息
    private int likeCount;
    private int commentCount;
    private long intime;
    /**
     * No setter in this class writes this lowercase list; setRelevant stores into the capitalised
     * Relevant field instead.
     */
    private List<RelevantBean> relevant;//相关推荐
    /**
     * Filled by setRelevant and returned by getRelevant only when the lowercase relevant list is
     * null or empty.
     */
    private List<RelevantBean> Relevant;
    private boolean limited;//是否限制评论
    private CircleSquareListBean circle;//对应的圈子信息
    private int view;
    private int type;
    private String face;
    private long releaseTime;


    public CircleSquareListBean getCircle() {
        return circle;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public NewsDetailExtend getExtend() {
        return extend;
    }

    public String getFace() {
        return face;
    }

    public String getFace_1() {
        return face_1;
    }

    public String getFace_2() {
        return face_2;
    }

    public int getId() {
        return id;
    }

    public long getIntime() {
        return intime;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public LocationBean getLocation() {
        return location;
    }

    public List<HeadLinePicture> getPictures() {
        return pictures;
    }

    public int getReadable() {
        return readable;
    }

    public long getReleaseTime() {
        return releaseTime;
    }

    /**
     * Returns the lowercase list when it has at least one element, otherwise the capitalised one;
     * for example, with relevant empty and Relevant holding three items, the three items come
     * back. If both are null the result is null, so callers must check before iterating.
     */
    public List<RelevantBean> getRelevant() {
        if (relevant!=null&&relevant.size()>0)
            return relevant;
        return Relevant;
    }


    public SharedBean getShare() {
        return share;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Despite the name, returns the post's author stored in user, typed as UserFollowListBean.
     */
    public UserFollowListBean getTopic() {
        return user;
    }

    public List<LiteTopicBean> getTopicials() {
        return topicals;
    }

    public int getType() {
        return type;
    }

    public String getVideo() {
        return video;
    }

    public int getVideo_duration() {
        return video_duration;
    }

    public int getView() {
        return view;
    }

    /**
     * Reports hasCollection; its setter is setCollection, not setHasCollection.
     */
    public boolean isCollection() {
        return hasCollection;
    }

    public boolean isLimited() {
        return limited;
    }

    public void setCircle(CircleSquareListBean circle) {
        this.circle = circle;
    }

    public void setCollection(boolean hasCollection) {
        this.hasCollection = hasCollection;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtend(NewsDetailExtend extend) {
        this.extend = extend;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setFace_1(String face_1) {
        this.face_1 = face_1;
    }

    public void setFace_2(String face_2) {
        this.face_2 = face_2;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Takes an int and widens it into the long intime field, so values set here are limited to the
     * int range while getIntime returns a long.
     */
    public void setIntime(int intime) {
        this.intime = intime;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLimited(boolean limited) {
        this.limited = limited;
    }

    public void setLocation(LocationBean location) {
        this.location = location;
    }

    public void setPictures(List<HeadLinePicture> pictures) {
        this.pictures = pictures;
    }

    public void setReadable(int readable) {
        this.readable = readable;
    }

    public void setReleaseTime(long releaseTime) {
        this.releaseTime = releaseTime;
    }

    /**
     * Writes the capitalised Relevant field, so a value set here is only seen by getRelevant when
     * the lowercase list is null or empty.
     */
    public void setRelevant(List<RelevantBean> relevant) {
        Relevant = relevant;
    }

    public void setShare(SharedBean share) {
        this.share = share;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stores into user, the same field getTopic returns.
     */
    public void setTopic(UserFollowListBean user) {
        this.user = user;
    }

    public void setTopicials(List<LiteTopicBean> topicals) {
        this.topicals = topicals;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideo_duration(int video_duration) {
        this.video_duration = video_duration;
    }

    public void setView(int view) {
        this.view = view;
    }
}
