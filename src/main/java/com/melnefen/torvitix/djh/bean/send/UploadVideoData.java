/*
 * Gathers the state of one video upload in a single mutable object. It holds the post's text, id
 * and title, a DetailBean and the chosen circle, and cover and video paths that sit in pairs with
 * y_ twins. It also holds a time, a type, a signature string, frame size, a draft flag and topic
 * list. Fields are read and written only through accessors, with no checks between them and no
 * Serializable marker.
 */
package com.melnefen.torvitix.djh.bean.send;

import com.melnefen.torvitix.djh.bean.video.DetailBean;

import java.util.List;

public class UploadVideoData {
    private String content;
    private int id;
    private String title;
    /**
     * A whole DetailBean held by reference beside the flat fields; nothing here copies its values
     * out.
     */
    private DetailBean cont;
    private String cover;
    /**
     * y_cover and y_videoPath sit beside cover and videoPath as separate strings; nothing here
     * derives one from the other.
     */
    private String y_cover;
    private String y_videoPath;
    /**
     * A plain long whose unit this class does not fix.
     */
    private long time;
    /**
     * Reached through getmType and setmType, so the accessor names keep the m prefix.
     */
    private int mType;
    /**
     * Stored as given; this class neither creates nor checks the value.
     */
    private String cosSignature;
    /**
     * width and height read 0 until set, and nothing here checks them against the video.
     */
    private int width;
    private int height;
    private String videoPath;
    /**
     * Its accessors follow the boolean pattern isSaveDrat and setSaveDrat, so the property seen
     * through them is saveDrat.
     */
    private boolean isSaveDrat;
    /**
     * Holds the CircleSquareListBean by reference, so a setJoin call made elsewhere on the same
     * instance shows here too.
     */
    private CircleSquareListBean circle;
    /**
     * Same element type as the topicals lists in the other send beans, but here both field and
     * accessors use the name topic.
     */
    private List<LitePublishSubjectBean> topic;


    public CircleSquareListBean getCircle() {
        return circle;
    }

    public void setCircle(CircleSquareListBean circle) {
        this.circle = circle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public DetailBean getCont() {
        return cont;
    }

    public void setCont(DetailBean cont) {
        this.cont = cont;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getY_cover() {
        return y_cover;
    }

    public void setY_cover(String y_cover) {
        this.y_cover = y_cover;
    }

    public String getY_videoPath() {
        return y_videoPath;
    }

    public void setY_videoPath(String y_videoPath) {
        this.y_videoPath = y_videoPath;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public String getCosSignature() {
        return cosSignature;
    }

    public void setCosSignature(String cosSignature) {
        this.cosSignature = cosSignature;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public boolean isSaveDrat() {
        return isSaveDrat;
    }

    public void setSaveDrat(boolean saveDrat) {
        isSaveDrat = saveDrat;
    }

    public List<LitePublishSubjectBean> getTopic() {
        return topic;
    }

    public void setTopic(List<LitePublishSubjectBean> topic) {
        this.topic = topic;
    }
}
