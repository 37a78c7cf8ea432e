/*
 * Holds a video file reference as host, file path, file name and a duration string. The duration
 * is text, so any arithmetic on it needs parsing, and the parts are not joined here.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;

/**
 * A video file reference: host, path and name.
 */
public class VideoBean implements Serializable {
    private String host;
    private String filepath;
    private String filename;
    private String duration;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
