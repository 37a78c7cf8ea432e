/*
 * Holds a self-update reply: a status code, a message and one DataBean with the Android version
 * string, a download url, a force flag and an MD5 value. The version is a string, so a newer-than
 * check must parse it; plain string comparison would rank "1.10" below "1.9".
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;

/**
 * Reply of apps/info for the self-update.
 */
public class Upgrade_New implements Serializable {
    private int status_code;
    private String message;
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String android_version;
        private String android_url;
        /**
         * A primitive int, 0 when absent; this class gives no meaning to any other value.
         */
        private int android_force;
        /**
         * Kept as text; a caller comparing it with a computed digest must match its case and
         * format.
         */
        private String android_md5;

        public String getAndroid_version() {
            return android_version;
        }

        public void setAndroid_version(String android_version) {
            this.android_version = android_version;
        }

        public String getAndroid_url() {
            return android_url;
        }

        public void setAndroid_url(String android_url) {
            this.android_url = android_url;
        }

        public int getAndroid_force() {
            return android_force;
        }

        public void setAndroid_force(int android_force) {
            this.android_force = android_force;
        }

        public String getAndroid_md5() {
            return android_md5;
        }

        public void setAndroid_md5(String android_md5) {
            this.android_md5 = android_md5;
        }
    }
}
