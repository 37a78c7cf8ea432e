/*
 * Chained builder for an analytics event: every put-style method funnels through putParam, which
 * asks lookupString for a mapped key and passes the key, mapped key and value to putEntry, which
 * returns the same builder. The getters hand out the params and extras maps themselves, so callers
 * see and can change the builder's live state.
 */
package com.pribevan.xsb_statistics;

import java.util.HashMap;
import java.util.Map;

public class SWBuilder {
    private Map<String, Object> params = new HashMap<>(15);
    private Map<String, Object> extras = new HashMap<>(15);
    private String eventId;
    private String eventName;
    private String eventType;

    public SWBuilder(String eventId, String eventName, String action, String dimen) {
    }

    public static SWBuilder create(String eventId, String eventName, String action, String dimen) {
        return new SWBuilder(eventId, eventName, action, dimen);
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventType() {
        return eventType;
    }

    public String lookupString(String value) {
        return null;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public String getEventName() {
        return eventName;
    }

    public SWBuilder putParam(String param, Object value) {
        // lookupString returns null here, so on this path putEntry always receives a null mapped
        // key.
        return putEntry(param, lookupString(param), value);
    }

    public SWBuilder putEntry(String key, String mappedKey, Object value) {
        return this;
    }

    /**
     * Short forms the callers chain: each is {@link #putParam}.
     */
    public SWBuilder put(String param, Object value) {
        return putParam(param, value);
    }

    public SWBuilder add(String param, Object value) {
        return putParam(param, value);
    }

    public SWBuilder append(String param, Object value) {
        return putParam(param, value);
    }

    public SWBuilder addParam(String param, Object value) {
        return putParam(param, value);
    }

    public SWBuilder b(String param, Object value) {
        return putParam(param, value);
    }

    /**
     * The arguments are swapped relative to putParam: the first argument becomes the mapped key
     * and the entry key is null.
     */
    public SWBuilder putValue(String value, Object param) {
        return putEntry(null, value, param);
    }
}
