package com.pribevan.xsb.settings.response;

/**
 * Reply of app_version/detail: the latest published version of the app.
 */
public class AboutUsCheckVersionResponse {
    public VersionBean latest;

    public static class VersionBean {
        public String version;
        public int version_code;
        public String remark;
        public String pkg_url;
        public boolean force_upgraded;
    }
}
