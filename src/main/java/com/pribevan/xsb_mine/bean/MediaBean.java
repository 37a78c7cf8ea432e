/*
 * Describes one picked file as an image or a video with an optional duration. It is Serializable,
 * so it can be passed whole between components.
 */
package com.pribevan.xsb_mine.bean;

import java.io.Serializable;

public class MediaBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable for as long as the value stays
     * the same.
     */
    private static final long serialVersionUID = -6287514578031067362L;
    public enum Type {
        Image, Video
    }

    /**
     * Image is the default kind; the three-argument constructor and setType overwrite it with
     * whatever they are given.
     */
    private Type type=Type.Image;
    private String file;
    private Long duration;

    /**
     * @param type
     * @param file
     * @param duration 时长
     */
    public MediaBean(Type type, String file, Long duration){
        this.type=type;
        this.file=file;
        this.duration=duration;
    }

    public Long getDuration() {
        return duration;
    }

    public String getFile() {
        return file;
    }

    public Type getType() {
        return type;
    }


    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setFile(String flie) {
        this.file = flie;
    }

    public void setType(Type type) {
        this.type = type;
    }

    /**
     * Leaves duration null, so getDuration returns null for entries built here.
     */
    public MediaBean(String file) {
        this.type = Type.Image;
        this.file = file;
    }

    /**
     * Derives the kind from duration: null, 0 or any negative value keeps Image, while 15000L
     * makes it Video.
     */
    public MediaBean(String file, Long duration) {
        this.type = Type.Image;
        this.file = file;
        this.duration = duration;
        if (this.duration!=null&&this.duration>0){
            this.type = Type.Video;
        }
    }

}
