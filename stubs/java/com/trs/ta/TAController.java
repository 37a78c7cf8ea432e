// Stand-in for com.trs.ta.TAController (TRS analytics SDK, not served by any registry): the recorder
// calls Analytics makes; nothing is sent anywhere.
package com.trs.ta;

import com.trs.ta.entity.TRSAccountEventType;
import com.trs.ta.entity.TRSUserAccount;

import java.util.Map;

public class TAController {
    private static final Recorder RECORDER = new Recorder();

    public static Recorder getRecorder() {
        return RECORDER;
    }

    public static void setCorrelationWithOthers(String deviceId, String imei, Map<String, String> others) {
    }

    public static class Recorder {
        public void onEvent(String eventType, Map<String, Object> params) {
        }

        public void onEvent(TRSAccountEventType type, TRSUserAccount account) {
        }

        public void onPageStart(String pageType) {
        }

        public void onPageEnd(String pageType, Map<String, Object> params) {
        }
    }
}
