/*
 * Sends one statistics event from a flat string map. Four reserved keys name the event and go to
 * SWBuilder.create, every other entry becomes a parameter, and SWUtil.track submits the builder.
 */
package com.tormenix.utils;

import com.pribevan.xsb_statistics.SWBuilder;
import com.pribevan.xsb_statistics.SWUtil;

import java.util.Map;

/**
 * 会员中心埋点：sm_event_code / se_name / ce_event_code / page_type 为事件本身，其余为参数
 */
public class InsertEvent {

    public static void trackEvent(Map<String, String> eventMap) {
        // A reserved key that is absent from the map passes null to create.
        SWBuilder builder = SWBuilder.create(eventMap.get("sm_event_code"), eventMap.get("se_name"), eventMap.get("ce_event_code"), eventMap.get("page_type"));
        for (Map.Entry<String, String> entry : eventMap.entrySet()) {
            String key = entry.getKey();
            if ("sm_event_code".equals(key) || "se_name".equals(key) || "ce_event_code".equals(key) || "page_type".equals(key)) {
                continue;
            }
            builder.putParam(entry.getKey(), entry.getValue());
        }
        SWUtil.track(builder);
    }

    /**
     * Forwards to trackEvent unchanged.
     */
    public static void sendEvent(Map<String, String> eventMap) {
        trackEvent(eventMap);
    }
}
