/*
 * Serializable request holding one post's fields: its id, circle id, title, type, text content,
 * two face strings, a release time and a list of topicals. It only stores values through
 * accessors; nothing here fills in defaults or checks that fields agree.
 */
package com.melnefen.torvitix.djh.bean.send;

import java.io.Serializable;
import java.util.List;

public class EditorReleaseRequest implements Serializable {

    /**
     * The int fields read 0 until set, so an unset id and circle_id cannot be told apart from a
     * real 0.
     */
    private int id;
    private int circle_id;
    private String title;
    private int type;
    private String content;
    /**
     * face_1 and face_2 are separate strings; nothing here requires either one to be set.
     */
    private String face_1;
    private String face_2;
    /**
     * A plain long whose unit this class does not fix.
     */
    private long releaseTime;
    /**
     * Part of the serialized state, so its elements must be serializable too when an instance is
     * serialized, or writing fails.
     */
    private List<LitePublishSubjectBean> topicals;

    public int getId() {
        return id;
    }

    public int getCircle_id() {
        return circle_id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getFace_1() {
        return face_1;
    }

    public String getFace_2() {
        return face_2;
    }

    public long getReleaseTime() {
        return releaseTime;
    }

    public List<LitePublishSubjectBean> getTopicals() {
        return topicals;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCircle_id(int circle_id) {
        this.circle_id = circle_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFace_1(String face_1) {
        this.face_1 = face_1;
    }

    public void setFace_2(String face_2) {
        this.face_2 = face_2;
    }

    public void setReleaseTime(long releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setTopicals(List<LitePublishSubjectBean> topicals) {
        this.topicals = topicals;
    }
}
