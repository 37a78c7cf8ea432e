/*
 * Builds a JSON string that holds the device's ANDROID_ID under the key device_id.
 */
package com.pribevan.umeng_tools.utils;

import android.content.Context;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 友盟集成测试用的设备信息（test_device_info）：{"device_id": ANDROID_ID}
 */
public class DeviceInfoUtil {
    public static String getDeviceInfo(Context context) {
        JSONObject json = new JSONObject();
        try {
            // If ANDROID_ID comes back null, org.json's put removes the key, and the method
            // returns "{}".
            json.put("device_id", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
