/*
 * Holds a video post's fields as plain accessors: id, circle id, title, type, content, two face
 * strings, a video string and a list of topicals. Unlike EditorReleaseRequest it is not
 * Serializable, and the topicals list is reached through accessors named getTopic and setTopic,
 * not after the field.
 */
package com.melnefen.torvitix.djh.bean.send;

import java.util.List;

public class FreelySendVideoBean {
    private int id;
    private int circle_id;
    private String title;
    private int type;
    private String content;
    /**
     * face_2 and face_3 are separate strings; nothing here requires either one to be set.
     */
    private String face_2;
    private String face_3;
    /**
     * Kept as a plain string; nothing here checks what it points to.
     */
    private String video;
    private List<LitePublishSubjectBean> topicals;


    public int getCircle_id() {
        return circle_id;
    }

    public String getContent() {
        return content;
    }

    public String getFace_2() {
        return face_2;
    }

    public String getFace_3() {
        return face_3;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getVideo() {
        return video;
    }

    public void setCircle_id(int circle_id) {
        this.circle_id = circle_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFace_2(String face_2) {
        this.face_2 = face_2;
    }

    public void setFace_3(String face_3) {
        this.face_3 = face_3;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * Named after topic while the field is topicals, so code that maps by accessor name sees topic
     * and code that maps by field name sees topicals.
     */
    public List<LitePublishSubjectBean> getTopic() {
        return topicals;
    }

    public void setTopic( List<LitePublishSubjectBean> topicals) {
        this.topicals = topicals;
    }
}
