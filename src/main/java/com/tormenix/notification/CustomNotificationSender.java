/*
 * Keeps the PushConfig given to setConfig in one static field shared by the whole process.
 */
package com.tormenix.notification;

import com.tormenix.push.PushConfig;

/**
 * 自定义样式通知的发送配置
 */
public class CustomNotificationSender {

    private static PushConfig config;

    public static void setConfig(PushConfig pushConfig) {
        config = pushConfig;
    }
}
