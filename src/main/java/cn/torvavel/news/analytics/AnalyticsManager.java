/*
 * Holds the configuration of each analytics channel in public static fields that other code reads;
 * AnalyticsProxy, for one, reads shortWaveConfig and getApplication(). initGs must run first: it
 * stores the Application and the TA, SHW, SA and GS configs, and those fields stay null until it
 * does. shortWaveConfig is not set by initGs, so it stays null unless assigned directly.
 * reportEvent forwards to the GS SDK only when a GS config with push enabled was given.
 */
package cn.torvavel.news.analytics;

import android.app.Application;

import com.getui.gs.sdk.GsManager;

/**
 * 各统计通道的配置（TA、SHW、GS、神策热图、短波）；init 后 Analytics 按配置分发事件
 */
public class AnalyticsManager {
    public static TAConfig taConfig;
    public static SHWConfig shwConfig;
    public static GSConfig gsConfig;
    public static SAConfig saConfig;
    public static ShortWaveConfig shortWaveConfig;

    private static Application application;

    public static Application getApplication() {
        return application;
    }

    /**
     * 保存各通道配置；传 null 的通道不启用
     */
    public static void initGs(Application app, String gsAppId, String gsAppSecret, TAConfig ta, SHWConfig shw,
                              SAConfig sa, GSConfig gs) {
        // The Application is kept for AnalyticsProxy, which builds its events with it.
        application = app;
        taConfig = ta;
        shwConfig = shw;
        saConfig = sa;
        // With a null GS config the id copy is skipped, and reportEvent does nothing because it
        // checks gsConfig first.
        if (gs != null) {
            gs.gsAppId = gsAppId;
        }
        gsConfig = gs;
    }

    /**
     * GS 打开推送统计时记一个事件
     */
    public static void reportEvent(String eventId) {
        // Both checks are needed: gsConfig is null when initGs got no GS config or has not run
        // yet.
        if (gsConfig != null && gsConfig.isPushEnabled()) {
            GsManager.getInstance().onEvent(eventId, null, null);
        }
    }

    /**
     * TA（拓尔思）统计配置
     */
    public static class TAConfig {
        public final String appKey;
        public final long mpId;
        public final String url;
        private boolean enabled;
        private String deviceId;

        public TAConfig(String appKey, long mpId, String url) {
            this.appKey = appKey;
            this.mpId = mpId;
            this.url = url;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }

    /**
     * SHW（数闻）统计配置
     */
    public static class SHWConfig {
        public String appId;
        public String appKey;
        private String userId;
        private boolean reportEnabled;

        public String getUserId() {
            return userId;
        }

        public boolean isReportEnabled() {
            return reportEnabled;
        }
    }

    /**
     * GS（个推）统计配置；appId 为当前账号或最近的 schema
     */
    public static class GSConfig {
        /**
         * Package-private; initGs fills it from its gsAppId argument when this config is passed
         * in.
         */
        String gsAppId;
        private boolean debugEnabled;
        private boolean pushEnabled;
        private String appId;

        public void setDebugEnabled(boolean debugEnabled) {
            this.debugEnabled = debugEnabled;
        }

        public void setPushEnabled(boolean pushEnabled) {
            this.pushEnabled = pushEnabled;
        }

        public boolean isPushEnabled() {
            return pushEnabled;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getAppId() {
            return appId;
        }

        /**
         * 关联当前账号
         */
        public void reportEvent(String accountId) {
            // Sends nothing: it only overwrites appId with the account id, which getAppId then
            // returns.
            this.appId = accountId;
        }
    }

    /**
     * 神策统计配置
     */
    public static class SAConfig {
        private boolean heatMap;

        public void setHeatMap(boolean heatMap) {
            this.heatMap = heatMap;
        }
    }

    /**
     * 短波统计配置
     */
    public static class ShortWaveConfig {
        private boolean reportEnabled;

        public void setReportEnabled(boolean reportEnabled) {
            this.reportEnabled = reportEnabled;
        }

        public boolean isReportEnabled() {
            return reportEnabled;
        }
    }
}
