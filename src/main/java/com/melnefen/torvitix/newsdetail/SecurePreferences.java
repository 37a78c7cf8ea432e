/*
 * Every read, edit and listener call is handed unchanged to the underlying preferences, so values,
 * defaults, missing keys and edits behave exactly as with a plain SharedPreferences. Nothing is
 * transformed on the way in or out, and several instances built from any context all work on the
 * same file.
 */
package com.melnefen.torvitix.newsdetail;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import java.util.Map;
import java.util.Set;

/**
 * The channel module's settings store (sign-in, reading and listening settings): the app's
 * private preferences file "secure_prefs", read and written as SharedPreferences.
 */
public class SecurePreferences implements SharedPreferences {
    private final SharedPreferences prefs;

    /**
     * Taking the application context keeps the store from holding on to an activity.
     */
    public SecurePreferences(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("secure_prefs", Context.MODE_PRIVATE);
    }

    @Override
    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        return prefs.getString(key, defValue);
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        return prefs.getStringSet(key, defValues);
    }

    @Override
    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return prefs.getFloat(key, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    @Override
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    /**
     * The plain Editor is returned, so values are written as given and apply or commit behave as
     * usual.
     */
    @Override
    public Editor edit() {
        return prefs.edit();
    }

    /**
     * SharedPreferences keeps only weak references to listeners, so the caller must keep its own
     * reference to one or it may stop being called.
     */
    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
