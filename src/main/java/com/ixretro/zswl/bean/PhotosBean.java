/*
 * Describes one image either by its parts (host, dir, filepath, filename, path) or by a ready url,
 * plus a name. The class only stores these strings and joins nothing, so a caller that builds an
 * address from the parts chooses the order and separators itself.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;

/**
 * An image reference: host/dir/filepath/filename parts, or a full url.
 */
public class PhotosBean implements Serializable {
    private String host;
    private String dir;
    private String filepath;
    private String filename;
    private String path;
    private String url;
    private String name;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Every field starts as null and stays so until its setter runs, so a reader checks url and
     * the parts for null.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
