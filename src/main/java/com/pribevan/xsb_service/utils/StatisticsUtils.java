/*
 * Builds tracking events and hands them to SWUtil. getBuilder creates a Builder from the event
 * name, id, code and page type, addParam chains extra parameters, and onEvent submits the builder
 * and ignores null.
 */
package com.pribevan.xsb_service.utils;

import com.pribevan.xsb_statistics.SWBuilder;
import com.pribevan.xsb_statistics.SWUtil;

/**
 * 服务模块的埋点
 */
public class StatisticsUtils {

    public static Builder getBuilder(String eventName, String eventId, String eventCode, String pageType) {
        return new Builder(eventName, eventId, eventCode, pageType);
    }

    public static void onEvent(SWBuilder builder) {
        if (builder != null) SWUtil.applyBuilder(builder);
    }

    public static class Builder extends SWBuilder {
        public Builder(String eventName, String eventId, String eventCode, String pageType) {
            super(eventName, eventId, eventCode, pageType);
        }

        public Builder addParam(String key, Object value) {
            putParam(key, value);
            return this;
        }
    }
}
