/*
 * Holds app-wide configuration that init reads once from the application's manifest meta-data into
 * static fields. init must run before getAppId or getAreaId, which otherwise return null. The app
 * id falls back from WOA_APP_ID to TD_APP_ID, and the area id defaults to "1" when it is absent or
 * empty.
 */
package com.renvanex.woa.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

public class AppConfig2 {

    private static String appId;
    private static String channelId;
    private static String areaId;
    private static String groupId;
    private static boolean disableAutoSendGp;

    public static String getAppId() {
        return appId;
    }

    public static String getAreaId() {
        return areaId;
    }

    public static void logConfig() {
        if (DebugConfig.isDebug()) {
            new StringBuilder().append("appid is ").append(appId);
            new StringBuilder().append("areaId is ").append(areaId);
            new StringBuilder().append("groupId is ").append(groupId);
        }
    }

    private static String getMetaValue(Bundle metaData, String key) {
        if (null != metaData && metaData.containsKey(key)) {
            // String.valueOf is used because manifest meta-data values can arrive as numbers or
            // booleans, not only as strings.
            return String.valueOf(metaData.get(key));
        }
        return null;
    }

    public static void init(Context context) {
        try {
            String packageName = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();
            Bundle metaData = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
            appId = getMetaValue(metaData, "WOA_APP_ID");
            if (TextUtils.isEmpty(appId)) {
                // This runs when WOA_APP_ID is missing or empty. If both keys are absent, appId
                // stays null.
                appId = getMetaValue(metaData, "TD_APP_ID");
            }
            channelId = getMetaValue(metaData, "TD_CHANNEL_ID");
            groupId = getMetaValue(metaData, "TD_GROUP_ID");
            areaId = getMetaValue(metaData, "TD_AREA_ID");
            if (TextUtils.isEmpty(areaId)) {
                areaId = "1";
            }
            // Only the exact text "true" turns the flag on; any other value, or a missing key,
            // leaves it false.
            disableAutoSendGp = "true".equals(getMetaValue(metaData, "TD_DISABLE_AUTO_SEND_GP"));
            new StringBuilder().append("disable auto send game point ").append(disableAutoSendGp);
            logConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
