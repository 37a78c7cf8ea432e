/*
 * Represents one comment, with nested replies and quotes of the same type, for data-bound views.
 * Many values exist twice in differently cased fields, such as content/Content, author/Author,
 * text/Text and createdAt/CreatedAt. Getters prefer the lowercase field when it is set, while the
 * matching setters write the capitalised one. Numeric times are turned into display strings
 * through AppUtils. Likes, replies, reply count and the like flag are bindable: their setters
 * store the value, then call notifyPropertyChanged so bound views refresh.
 */
package com.melnefen.torvitix.djh.bean.video;

import com.pribevan.mvp.bean.LocationBean;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.melnefen.torvitix.attendance.utils.AppUtils;
import com.melnefen.torvitix.djh.BR;

import java.io.Serializable;
import java.util.List;

public class CommentListBean extends BaseObservable implements Serializable {
    private int ID;
    private int id;
    private int reply_count; //回复总数
    private String Content;
    private String content;
    private int likes;
    private String create_time;
    private long intime;
    private CommentUserInfo user;
    private List<CommentListBean> replies;
    private int gtype;
    private boolean commentLike;  //是否喜欢本条评论
    private String Author;
    private String author;
    private String Intime;  //eg:"1489649516"
    private long dateline;
    private String CreatedAt; //eg:"2017-03-16 11:11"
    private long createdAt;  //eg:"1489634724"
    private String text;
    private String Text;
    private String title;
    private String head_img;
    private String web_username;
    private LocationBean location;  //地理位置
    private String news_id;
    private String contents;
    private int reply;
    private long addtime;
    private String quote;
    private List<CommentListBean> quotes;

    public long getAddtime() {
        return addtime;
    }

    /**
     * setAuthor writes Author, so a value set that way appears only while the lowercase author is
     * null or empty; getContent and setContent behave the same way.
     */
    public String getAuthor() {
        if (!TextUtils.isEmpty(author)) return author;
        return Author;
    }

    public String getContent() {
        if (!TextUtils.isEmpty(content)) return content;
        return Content;
    }

    public String getContents() {
        return contents;
    }

    public String getCreate_time() {
        return create_time;
    }

    /**
     * A positive createdAt is multiplied by 1000 before formatting, for example 1489634724 becomes
     * 1489634724000. A value of zero or below falls back to the preformatted CreatedAt string.
     */
    public String getCreatedAt() {
        if (createdAt > 0)
            return AppUtils.formatTime(createdAt * 1000, "yyyy-MM-dd HH:mm");
        return CreatedAt;
    }

    /**
     * Scales the stored value by 1000 on every read, so 1489649516 is returned as 1489649516000;
     * the unscaled value has no getter.
     */
    public long getDateline() {
        return dateline * 1000;
    }

    public int getGtype() {
        return gtype;
    }

    public String getHead_img() {
        return head_img;
    }

    public int getID() {
        return ID;
    }

    public int getId() {
        return id;
    }

    /**
     * Only a string that AppUtils.isNumeric accepts is parsed, multiplied by 1000 and passed to
     * formatSmartTime; any other string is returned unchanged. This reads the String field Intime,
     * not the long behind getLongTime.
     */
    public String getIntime() {
        if (AppUtils.isNumeric(Intime)) {
            return AppUtils.formatSmartTime(Long.valueOf(Intime) * 1000);
        }
        return Intime;
    }

    @Bindable
    public int getLikes() {
        return likes;
    }

    public LocationBean getLocation() {
        return location;
    }

    /**
     * Returns the long field intime, which is separate from the Intime string used by getIntime
     * and setIntime.
     */
    public long getLongTime() {
        return intime;
    }

    public String getNews_id() {
        return news_id;
    }

    public String getQuote() {
        return quote;
    }

    public List<CommentListBean> getQuotes() {
        return quotes;
    }

    @Bindable
    public List<CommentListBean> getReplies() {
        return replies;
    }

    public int getReply() {
        return reply;
    }

    @Bindable
    public int getReply_count() {
        return reply_count;
    }

    /**
     * Falls back from text to title and then to Text, the field that setText writes.
     */
    public String getText() {
        if (!TextUtils.isEmpty(text)) return text;
        else if (!TextUtils.isEmpty(title)) {
            return title;
        }
        return Text;
    }

    public CommentUserInfo getUser() {
        return user;
    }

    public String getWeb_username() {
        return web_username;
    }

    @Bindable
    public boolean isCommentLike() {
        return commentLike;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public void setAuthor(String author) {
        Author = author;
    }

    /**
     * Stores the value and then notifies bound views; setLikes, setReplies and setReply_count
     * follow the same store-then-notify order.
     */
    public void setCommentLike(boolean commentLike) {
        this.commentLike = commentLike;
        notifyPropertyChanged(BR.commentLike);
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * Writes only the string form; a positive createdAt still takes precedence in getCreatedAt.
     */
    public void setCreatedAt(String createdAt) {
        CreatedAt = createdAt;
    }

    public void setGtype(int gtype) {
        this.gtype = gtype;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Sets the string read by getIntime; setLongTime sets the separate long field.
     */
    public void setIntime(String intime) {
        Intime = intime;
    }

    public void setLikes(int likes) {
        this.likes = likes;
        notifyPropertyChanged(BR.likes);
    }

    public void setLocation(LocationBean location) {
        this.location = location;
    }

    public void setLongTime(long intime) {
        this.intime = intime;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public void setQuotes(List<CommentListBean> quotes) {
        this.quotes = quotes;
    }

    public void setReplies(List<CommentListBean> replies) {
        this.replies = replies;
        notifyPropertyChanged(BR.replies);
    }

    public void setReply(int reply) {
        this.reply = reply;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
        notifyPropertyChanged(BR.reply_count);
    }

    public void setText(String text) {
        Text = text;
    }

    public void setUser(CommentUserInfo user) {
        this.user = user;
    }

    public void setWeb_username(String web_username) {
        this.web_username = web_username;
    }
}
