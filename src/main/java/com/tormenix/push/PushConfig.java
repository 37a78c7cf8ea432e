/*
 * Push settings built through Builder; each setter writes straight into one PushConfig, and build
 * returns that same object. DefaultNotificationSender reads smallIcon and largeIcon and treats 0
 * as unset.
 */
package com.tormenix.push;

import androidx.annotation.DrawableRes;

import com.tormenix.notification.NotificationChannelSetting;
import com.tormenix.notification.NotificationProcessor;

import java.util.List;
import java.util.Set;

/**
 * 推送配置：通知图标、推送消息处理器、通知渠道，以及在哪些页面创建时初始化推送 SDK
 */
public class PushConfig {
    @DrawableRes
    public int smallIcon;
    @DrawableRes
    public int largeIcon;
    public NotificationProcessor notificationProcessor;
    public List<NotificationChannelSetting> channelSetting;
    /**
     * 这些页面创建时初始化推送 SDK（Push.init 里注册的生命周期回调）
     */
    public Set<String> initActivityNames;

    /**
     * Private, so instances come only from Builder.
     */
    private PushConfig() {
    }

    public static class Builder {
        private final PushConfig config = new PushConfig();

        public Builder setSmallIcon(@DrawableRes int smallIcon) {
            config.smallIcon = smallIcon;
            return this;
        }

        public Builder setLargeIcon(@DrawableRes int largeIcon) {
            config.largeIcon = largeIcon;
            return this;
        }

        public Builder setNotificationProcessor(NotificationProcessor processor) {
            config.notificationProcessor = processor;
            return this;
        }

        /**
         * 不作为推送上下文的页面（空页面、启动页）：推送 SDK 在它们创建时初始化
         */
        public Builder setNonContextActivities(Set<String> activityNames) {
            // The set is stored as passed, not copied, so later changes by the caller show
            // through.
            config.initActivityNames = activityNames;
            return this;
        }

        /**
         * Returns the builder's own instance, so a setter called after build still changes a
         * config already handed out.
         */
        public PushConfig build() {
            return config;
        }
    }
}
