/*
 * Writes each click event's property map to the debug log as one line; a null map is ignored.
 */
package com.pribevan.xsb_mine.utils;

import com.pribevan.utils.LogUtils;

import java.util.Map;

/**
 * 我的模块的点击统计: 事件属性写入日志 (统计 SDK 不在本工程)
 */
public class StatUtil {

    public static void onEvent(Map<String, String> properties) {
        if (properties == null) {
            return;
        }
        LogUtils.logDebugLong("mine event " + properties);
    }
}
