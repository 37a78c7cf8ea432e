/*
 * Lazily creates one shared instance over the private "core_service" preferences file; later
 * getInstance calls ignore their context.
 */
package com.zenbefen.android.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String settings of the statistics module (e.g. the last longitude/latitude).
 */
public class SharedPreferenceService {
    private static SharedPreferenceService instance;
    private final SharedPreferences sp;

    private SharedPreferenceService(Context context) {
        // Uses the application context, so the singleton does not hold the caller's context.
        sp = context.getApplicationContext().getSharedPreferences("core_service", Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferenceService getInstance(Context context) {
        if (instance == null) instance = new SharedPreferenceService(context);
        return instance;
    }

    public String get(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void put(String key, String value) {
        // apply writes to disk asynchronously, but a get right after it already sees the new value
        // in memory.
        sp.edit().putString(key, value).apply();
    }
}
