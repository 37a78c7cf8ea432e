/*
 * Holds one video item for display through data binding, along with its author, counters,
 * comments, topics, location and share data. Media URLs come from paired fields. getFace returns
 * face_2 whenever it is non-null, and getVideo returns face_3 whenever it is non-null; otherwise
 * they return the plain face and video fields. Comment count, like state, like count, share count
 * and orientation are bindable, and their setters notify after storing; the other setters store
 * silently.
 */
package com.melnefen.torvitix.djh.bean.video;

import com.pribevan.mvp.bean.LocationBean;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.melnefen.torvitix.attendance.bean.share.SharedBean;
import com.melnefen.torvitix.djh.BR;
import com.melnefen.torvitix.djh.bean.LiteTopicBean;
import com.melnefen.torvitix.djh.bean.NewsListExtendBean;
import com.melnefen.torvitix.djh.bean.send.CircleSquareListBean;
import com.melnefen.torvitix.djh.bean.user.UserInfo;

import java.io.Serializable;
import java.util.List;

public class VideoBean extends BaseObservable implements Serializable {
    private int id;
    private String face;
    private String title;
    private String url;

    private String video;
    private String face_2;
    private String face_3;

    private int played;
    private int type;
    private long intime;
    private int liked; //是否已点赞
    private int likes;  //点赞数
    private int commentCount;  //评论数量
    private int shareCount;  //分享数量
    private String share_desc;  //分享内容
    private int view;
    private List<CommentListBean> comments;
    private ImageHw face_size;
    private int enable_content;
    private DetailBean cont;
    private UserInfo user;
    private boolean isDrafts;
    private CircleSquareListBean circle;
    private SharedBean share;
    private NewsListExtendBean extend;
    private List<LiteTopicBean> topics;
    private LocationBean location;  //地理位置

    /**
     * Sets only title, cover and url; counters stay 0, references stay null and flags stay false
     * until set.
     */
    public VideoBean(String title, String face, String url) {
        this.title = title;
        this.url = url;
        this.face = face;
    }

    public VideoBean() {
    }

    public CircleSquareListBean getCircle() {
        return circle;
    }

    @Bindable
    public int getCommentCount() {
        return commentCount;
    }

    public List<CommentListBean> getComments() {
        return comments;
    }

    public DetailBean getCont() {
        return cont;
    }

    public int getEnable_content() {
        return enable_content;
    }

    public NewsListExtendBean getExtend() {
        return extend;
    }

    /**
     * Checks only for null, unlike the TextUtils.isEmpty checks in the user beans, so an empty
     * face_2 is returned rather than falling back to face.
     */
    public String getFace() {
        if (face_2 != null) return face_2;
        return face;
    }

    public ImageHw getFace_size() {
        return face_size;
    }

    public int getId() {
        return id;
    }

    public long getIntime() {
        return intime;
    }

    /**
     * Backed by a public field; assigning horizontal directly skips the notification that
     * setHorizontal sends, so bound views are not refreshed.
     */
    @Bindable
    public boolean isHorizontal() {
        return horizontal;
    }

    public boolean horizontal;//true 横屏 false竖屏

    @Bindable
    public int getLiked() {
        return liked;
    }

    @Bindable
    public int getLikes() {
        return likes;
    }

    public LocationBean getLocation() {
        return location;
    }

    public int getPlayed() {
        return played;
    }

    public SharedBean getShare() {
        return share;
    }

    @Bindable
    public int getShareCount() {
        return shareCount;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public String getTitle() {
        return title;
    }

    public List<LiteTopicBean> getTopics() {
        return topics;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public UserInfo getUser() {
        return user;
    }

    /**
     * An empty face_3 is still returned, because only null triggers the fallback to video.
     */
    public String getVideo() {
        if (face_3 != null)
            return face_3;

        return video;
    }

    public int getView() {
        return view;
    }

    public boolean isDrafts() {
        return isDrafts;
    }

    public void setCircle(CircleSquareListBean circle) {
        this.circle = circle;
    }

    /**
     * The bindable count is kept apart from the comments list; setComments does not change it.
     */
    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
        notifyPropertyChanged(BR.commentCount);
    }

    public void setComments(List<CommentListBean> comments) {
        this.comments = comments;
    }

    public void setCont(DetailBean cont) {
        this.cont = cont;
    }

    public void setDrafts(boolean drafts) {
        isDrafts = drafts;
    }

    public void setEnable_content(int enable_content) {
        this.enable_content = enable_content;
    }

    public void setExtend(NewsListExtendBean extend) {
        this.extend = extend;
    }

    /**
     * Changes what getFace returns only while face_2 is null; this class declares no setter for
     * face_2 or face_3.
     */
    public void setFace(String face) {
        this.face = face;
    }

    public void setFace_size(ImageHw face_size) {
        this.face_size = face_size;
    }

    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
        notifyPropertyChanged(BR.horizontal);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntime(long intime) {
        this.intime = intime;
    }

    /**
     * liked is stored and announced separately from likes, so updating both takes two calls and
     * produces two notifications.
     */
    public void setLiked(int liked) {
        this.liked = liked;
        notifyPropertyChanged(BR.liked);
    }

    public void setLikes(int likes) {
        this.likes = likes;
        notifyPropertyChanged(BR.likes);
    }

    public void setLocation(LocationBean location) {
        this.location = location;
    }

    public void setPlayed(int played) {
        this.played = played;
    }

    public void setShare(SharedBean share) {
        this.share = share;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
        notifyPropertyChanged(BR.shareCount);
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopics(List<LiteTopicBean> topics) {
        this.topics = topics;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setView(int view) {
        this.view = view;
    }

}
