/*
 * A plain holder for the version check, where only latest, a VersionBean, carries the newest
 * build's details.
 */
package com.pribevan.xsb_main.bean;

/**
 * 版本检测结果
 */
public class CheckVersionResponse {
    /** 最新版本，没有时为 null */
    public VersionBean latest;

    /**
     * Nothing here sets defaults, so strings start null, version_code starts at 0 and
     * force_upgraded starts false.
     */
    public static class VersionBean {
        public String id;
        /** 版本名，如 2.3.1 */
        public String version;
        /** 版本号，大于本机版本号时提示升级 */
        public int version_code;
        /** 安装包下载地址 */
        public String pkg_url;
        /** 是否强制升级 */
        public boolean force_upgraded;
        /** 更新说明 */
        public String remark;
        /**
         * The publish time stays a raw string and is not parsed here.
         */
        public String publish_time;
    }
}
