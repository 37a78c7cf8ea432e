/*
 * Debounces taps by remembering when each calling code location last passed the check, and also
 * offers small view helpers. isRapidClick finds the caller from the stack trace and looks up its
 * tracker in a 15-entry LRU cache of soft references. It reports a rapid click when the gap since
 * the last accepted tap is below the interval; an accepted tap stores a fresh timestamp through
 * createReference. When no caller can be found, one static timestamp is shared by every call.
 */
package com.pribevan.mvp.utils;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;
import android.widget.TextView;

import com.pribevan.mvp.R;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;

/**
 * 点击跟踪器(一般用于防止快速重复点击)
 */
public class ClickTracker {
    private static final int MAX_TRACKERS = 15;
    private static final long MIN_CLICK_INTERVAL = 500;
    private static final long FAST_CLICK_INTERVAL = 1000;
    private static long lastClickTime;
    /**
     * Once more than 15 call sites are held, the least recently used one is dropped and its next
     * tap counts as a first tap; a tracker collected by the garbage collector has the same effect.
     */
    private static final LruCache<String, SoftReference<ClickTracker>> trackerCache = new LruCache(MAX_TRACKERS);
    private static ReferenceQueue<ClickTracker> referenceQueue = new ReferenceQueue();
    private long timestamp;

    protected ClickTracker(long time) {
        timestamp = time;
    }

    private static ClickTracker findTracker(String key) {
        if (key == null)
            return null;
        SoftReference<ClickTracker> trackerRef = trackerCache.get(key);
        return trackerRef != null && trackerRef.get() != null ? trackerRef.get() : null;
    }

    public static boolean isRepeatedClick() {
        return isRapidClick(MIN_CLICK_INTERVAL);
    }

    /**
     * True for a second tap on the same call site within 500 ms.
     */
    public static boolean isDoubleClick() {
        return isRapidClick(MIN_CLICK_INTERVAL);
    }

    /**
     * True for a tap on the same call site within a second of the last accepted one.
     */
    public static boolean isFastClick() {
        return isRapidClick(FAST_CLICK_INTERVAL);
    }

    public static boolean isRapidClick(long interval) {
        long currentTime = SystemClock.uptimeMillis();
        String methodName = null;
        String className = ClickTracker.class.getName();
        StackTraceElement[] stackTraceElements;
        final boolean[] trigger = {false};
        try {
            stackTraceElements = Thread.currentThread().getStackTrace();
            for (StackTraceElement stackTraceElement : stackTraceElements) {
                if (trigger[0]) {
                    if (!className.equals(stackTraceElement.getClassName())) {
                        methodName = stackTraceElement.getClassName() + stackTraceElement.getLineNumber();
                        break;
                    }
                } else if (className.equals(stackTraceElement.getClassName())) {
                    trigger[0] = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ClickTracker tracker;
        if (TextUtils.isEmpty(methodName)) {
            // A rejected tap leaves the stored time unchanged, so the window runs from the last
            // accepted tap: with 500 ms, taps at 1000, 1300 and 1600 are accepted, rejected and
            // accepted.
            if (currentTime - lastClickTime < interval)
                return true;
            lastClickTime = currentTime;
        } else {
            tracker = findTracker(methodName);
            if (tracker != null && (currentTime - tracker.getTimestamp() < interval))
                return true;
            trackerCache.put(methodName, createReference(tracker, currentTime));
        }
        return false;
    }

    /**
     * Reuses the site's tracker, or else tries a reference polled from referenceQueue, or else
     * makes a new one. The tracker is stamped with currentTime and wrapped in a soft reference
     * registered with that queue.
     */
    private static SoftReference<ClickTracker> createReference(ClickTracker tracker, long currentTime) {
        if (tracker == null) {
            Reference<? extends ClickTracker> ref = referenceQueue.poll();
            if (ref != null)
                tracker = ref.get();
        }

        if (tracker == null) {
            tracker = new ClickTracker(currentTime);
        } else {
            tracker.setTimestamp(currentTime);
        }

        return new SoftReference(tracker, referenceQueue);

    }

    /**
     * Returns the view for chaining and calls setVisibility only when the value changes; a null
     * view returns null.
     */
    public static <T extends View> T setViewVisibility(T view, int visibility) {
        if (view == null) {
            return null;
        }
        if (view.getVisibility() != visibility)
            view.setVisibility(visibility);
        return view;
    }


    public static <T extends View> T setVisibility(T view, int visibility) {
        // Same as setViewVisibility.
        return setViewVisibility(view, visibility);
    }

    /**
     * The comment prompt of the full-width comment boxes.
     */
    public static void setComment_long_word(TextView textView) {
        // A null TextView is ignored.
        if (textView != null)
            textView.setHint(textView.getContext().getString(R.string.mvp_comment_long_word));
    }

    /**
     * The comment prompt of the narrow comment boxes.
     */
    public static void setComment_short_word(TextView textView) {
        // A null TextView is ignored here too.
        if (textView != null)
            textView.setHint(textView.getContext().getString(R.string.mvp_comment_short_word));
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
