package com.ixretro.zswl.userstat;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * User statistics: page visits, tab/column events, searches, content reads, likes, comments and
 * points (积分) actions. Each record is a line "kind|field|field..." kept in order (and logged).
 */
public class UserStat {
    private static final String TAG = "UserStat";
    private static final List<String> RECORDS = Collections.synchronizedList(new ArrayList<String>());

    private static void record(String line) {
        RECORDS.add(line);
        Log.d(TAG, line);
    }

    /** Records so far, oldest first. */
    public static List<String> records() {
        return new ArrayList<>(RECORDS);
    }

    /** Start-up marker of the statistics. */
    public static void test() {
        record("start");
    }

    /** "prefix_id", e.g. 12 of type "1" gives "1_12". */
    public static String formatContentId(int id, String prefix) {
        return prefix + "_" + id;
    }

    public static void sendEventStat(String name) {
        record("event|" + name);
    }

    public static void sendVisitStat(Object page, boolean leave) {
        record((leave ? "leave|" : "visit|") + page.getClass().getSimpleName());
    }

    public static void sendVisitContentStat(String page, String title, String contentId, String column, String time, boolean leave) {
        record((leave ? "leave_content|" : "visit_content|") + page + "|" + title + "|" + contentId + "|" + column + "|" + time);
    }

    public static void sendSearchStat(String keyword, boolean hasResult) {
        record("search|" + keyword + "|" + hasResult);
    }

    public static void memberAccess(Context context, int type, String title, String url, int id, int extra, String time) {
        record("access|" + type + "|" + title + "|" + url + "|" + id + "|" + time);
    }

    /** Points action: kind (e.g. 11 daily login, 4 comment, 5 like), title, target id and type, count. */
    public static void integralStat(Context context, int action, String title, int id, int targetType, int value) {
        record("integral|" + action + "|" + title + "|" + id + "|" + targetType + "|" + value);
    }

    public static void xhw_sendContentStat(int id, int type, String url, boolean leave) {
        record((leave ? "content_end|" : "content|") + type + "|" + id + "|" + url);
    }

    public static void xhw_sendLikeStat(int id, int type, String url) {
        record("like|" + type + "|" + id + "|" + url);
    }

    public static void xhw_sendCommentStat(int id, int type, String url, String comment) {
        record("comment|" + type + "|" + id + "|" + url + "|" + comment);
    }

    /**
     * Reading time of one content: stat() starts it, updateStat() resumes after a pause, endStat()
     * records the seconds read.
     */
    public static class IntegralStat {
        private Context context;
        private int action, id, targetType;
        private String title;
        private long startedAt, readMs;
        private boolean running;

        public void stat(Context context, int action, String title, int id, int targetType) {
            this.context = context;
            this.action = action;
            this.title = title;
            this.id = id;
            this.targetType = targetType;
            readMs = 0;
            startedAt = SystemClock.elapsedRealtime();
            running = true;
        }

        public void updateStat() {
            if (context != null && !running) {
                startedAt = SystemClock.elapsedRealtime();
                running = true;
            }
        }

        public void endStat() {
            if (!running) return;
            readMs += SystemClock.elapsedRealtime() - startedAt;
            running = false;
            integralStat(context, action, title, id, targetType, (int) (readMs / 1000));
        }
    }
}
