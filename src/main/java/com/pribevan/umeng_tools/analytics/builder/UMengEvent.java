/*
 * Abstract fluent builder for an analytics event that holds a Context, a required event id and
 * optional string extras. Callers chain id() and with() or withMap(), then call record(). The base
 * record() only checks that an id was set and sends nothing itself. Both extras methods write into
 * one shared map.
 */
package com.pribevan.umeng_tools.analytics.builder;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("SameParameterValue")
public abstract class UMengEvent {

    /**
     * Set only through id(), which rejects blank values; record() throws while it is still null or
     * blank.
     */
    protected String mEventId;
    /**
     * Created on the first with() or withMap() call, so it stays null when no extras are added; a
     * repeated key overwrites the earlier value.
     */
    protected Map<String, String> mExtras;
    protected Context mContext;

    public UMengEvent(@NonNull Context mContext) {
        if (mContext == null) {
            throw new IllegalArgumentException("context is null");
        }
        this.mContext = mContext;
    }

    /**
     * 设置事件Id
     *
     * @param eventId 事件Id
     */
    public UMengEvent id(@NonNull String eventId) {
        // The trim makes whitespace-only ids such as "   " fail the same way as "".
        if (eventId == null || eventId.trim().length() == 0) {
            throw new IllegalArgumentException("eventId is null or empty");
        }
        mEventId = eventId;
        return this;
    }

    public void record() {
        if (mEventId == null || mEventId.trim().length() == 0) {
            throw new IllegalArgumentException("eventId is null or empty");
        }
    }

    /**
     * 额外的参数
     */
    public UMengEvent with(@NonNull String key, @Nullable String value) {
        if (key == null || key.trim().length() <= 0) {
            throw new IllegalArgumentException("key is null or empty");
        }
        // Created on demand so events without extras never allocate a map.
        if (mExtras == null) {
            mExtras = new HashMap<>();
        }
        mExtras.put(key, value);
        return this;
    }

    /**
     * 额外的参数
     *
     * @param map key-value
     */
    public UMengEvent withMap(@NonNull Map<String, String> map) {
        if (map == null) {
            throw new IllegalArgumentException("map is null");
        }
        if (mExtras == null) {
            mExtras = new HashMap<>();
        }
        // Entries are copied one by one into the existing map, overwriting equal keys; unlike
        // with(), the keys here are not checked for blankness.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            mExtras.put(entry.getKey(), entry.getValue());
        }
        return this;
    }

}
