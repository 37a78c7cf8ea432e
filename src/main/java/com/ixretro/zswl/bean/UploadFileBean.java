/*
 * Holds a file-upload reply: a status code, a message, an errorCode and errorText pair, and one
 * DataBean that gives the stored file as url, path, host, dir and filename. The numeric status and
 * the text error pair are stored side by side, and neither is derived from the other here.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;

/**
 * Reply of files/upload: where the file is stored.
 */
public class UploadFileBean implements Serializable {
    private int status_code;
    private String message;
    private String errorCode;
    private String errorText;
    /**
     * Null until setData runs; reading url or path through it without a null check throws
     * NullPointerException.
     */
    private DataBean data;

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Uses the same part names as PhotosBean but has no filepath or name, and nothing converts
     * between the two.
     */
    public static class DataBean implements Serializable {
        private String url;
        private String path;
        private String host;
        private String dir;
        private String filename;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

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

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }
    }
}
