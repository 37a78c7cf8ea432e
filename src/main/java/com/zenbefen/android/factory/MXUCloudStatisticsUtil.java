/*
 * Keeps one instance per customId in a static map; an instance is created on its first request and
 * reused after that, and the context is not used. connect only sets a flag that nothing here
 * clears. sendEvent checks that flag, then appends the JSON text and logs it with the id.
 * getEvents returns a copy, so changes to the returned list do not reach the stored events.
 */
package com.zenbefen.android.factory;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Statistics client per customer id: after connect(), events (JSON texts) are kept in order and
 * logged; before connect() they are refused.
 */
public class MXUCloudStatisticsUtil {
    private static final Map<String, MXUCloudStatisticsUtil> INSTANCES = new HashMap<>();

    private final String customId;
    private boolean connected;
    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    private MXUCloudStatisticsUtil(String customId) {
        this.customId = customId;
    }

    public static synchronized MXUCloudStatisticsUtil getInstance(Context context, String customId) {
        MXUCloudStatisticsUtil u = INSTANCES.get(customId);
        if (u == null) {
            u = new MXUCloudStatisticsUtil(customId);
            INSTANCES.put(customId, u);
        }
        return u;
    }

    public void connect() {
        connected = true;
    }

    /**
     * Before connect this returns false and drops the event; nothing is queued for later.
     */
    public boolean sendEvent(String json) {
        if (!connected) return false;
        events.add(json);
        Log.d("MXUCloudStatistics", customId + " " + json);
        return true;
    }

    public List<String> getEvents() {
        return new ArrayList<>(events);
    }
}
