// Stand-in for com.tencent.bugly.crashreport.CrashReport (Tencent Bugly, not served): crash
// reporting set-up. Nothing is uploaded here; the settings are kept.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private static String userId;
    private static UserStrategy strategy;

    public static class UserStrategy {
        private boolean uploadProcess = true;
        private String appChannel;

        public UserStrategy(Context context) {
        }

        public UserStrategy setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
            return this;
        }

        public UserStrategy setAppChannel(String appChannel) {
            this.appChannel = appChannel;
            return this;
        }
    }

    /**
     * Only the strategy is kept here, while Bugly itself starts crash capture for the app id.
     */
    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy userStrategy) {
        strategy = userStrategy;
    }

    public static void setUserId(String id) {
        userId = id;
    }
}
