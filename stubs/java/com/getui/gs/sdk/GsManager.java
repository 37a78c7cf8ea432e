// Stand-in for com.getui.gs.sdk.GsManager (Getui GS analytics SDK, not served by any registry): the
// event calls Analytics makes; events are kept in memory and go nowhere.
package com.getui.gs.sdk;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class GsManager {
    private static final GsManager INSTANCE = new GsManager();
    private final List<String> events = new ArrayList<>();

    public static GsManager getInstance() {
        return INSTANCE;
    }

    public synchronized void onEvent(String eventId, JSONObject params, String extras) {
        events.add(eventId);
    }

    public synchronized void onBeginEvent(String eventId, JSONObject params) {
        events.add("begin:" + eventId);
    }

    public synchronized void onEndEvent(String eventId, JSONObject params, String extras) {
        events.add("end:" + eventId);
    }
}
