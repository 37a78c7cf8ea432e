/*
 * Wraps one SharedPreferences file with typed getters with defaults, and writers that pick the
 * editor method by the value's runtime type. get() shares a default instance for the app's
 * package-based file through a weak reference, while get(spName) opens a named file each time.
 * Each instance keeps one editor, created on first write and reused by later writes.
 */
package com.pribevan.mvp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribevan.xsb_core_net.application.XSBCoreApplication;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unused")
public class SPUtil {

    /**
     * The default instance is reused only while something else holds it strongly; once it is
     * collected, the next get() creates a fresh one.
     */
    private static WeakReference<SPUtil> mSpUtilWeakReference;

    public static SPUtil get() {
        if (mSpUtilWeakReference != null) {
            SPUtil spUtil = mSpUtilWeakReference.get();
            if (spUtil != null) return spUtil;
        }
        SPUtil spUtil = new SPUtil();
        mSpUtilWeakReference = new WeakReference<>(spUtil);
        return spUtil;
    }

    /**
     * Named instances are not cached, so each call creates a new wrapper.
     */
    public static SPUtil get(@NonNull String spName) {
        return new SPUtil(spName);
    }

    private SPUtil() {
        // The default file name is "_" plus the package name, for example "_com.example.app".
        this(String.format("_%s", XSBCoreApplication.getInstance().getPackageName()));
    }

    private SPUtil(@NonNull String spName) {
        sp = XSBCoreApplication.getInstance().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    private SharedPreferences sp;
    /**
     * Created lazily by the first write and shared by all later writes on this instance.
     */
    private SharedPreferences.Editor mEditor;

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defVal) {
        return sp.getBoolean(key, defVal);
    }

    public float getFloat(String key) {
        // The one-argument numeric getters default to -1, getBoolean to false, and the String and
        // Set getters to null.
        return getFloat(key, -1);
    }

    public float getFloat(String key, float defVal) {
        return sp.getFloat(key, defVal);
    }

    public int getInt(String key) {
        return getInt(key, -1);
    }

    public int getInt(String key, int defVal) {
        return sp.getInt(key, defVal);
    }

    public long getLong(String key) {
        return getLong(key, -1L);
    }

    public long getLong(String key, long defVal) {
        return sp.getLong(key, defVal);
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defVal) {
        return sp.getString(key, defVal);
    }

    public Set<String> getStringSet(String key) {
        return getStringSet(key, null);
    }

    public Set<String> getStringSet(String key, @Nullable Set<String> defVal) {
        return sp.getStringSet(key, defVal);
    }

    public Map<String, ?> getAll() {
        return sp.getAll();
    }

    /**
     * apply() updates memory at once and writes to disk in the background. Values of other types,
     * such as Double, and null values match no branch and are ignored. A Set must hold only
     * Strings.
     */
    public <T> SPUtil put(String key, T value) {
        if (mEditor == null)
            mEditor = sp.edit();
        if (value instanceof Integer) {
            mEditor.putInt(key, (Integer) value).apply();
        } else if (value instanceof Boolean) {
            mEditor.putBoolean(key, (Boolean) value).apply();
        } else if (value instanceof Float) {
            mEditor.putFloat(key, (Float) value).apply();
        } else if (value instanceof Long) {
            mEditor.putLong(key, (Long) value).apply();
        } else if (value instanceof String) {
            mEditor.putString(key, (String) value).apply();
        } else if (value instanceof Set) {
            //noinspection unchecked
            mEditor.putStringSet(key, (Set<String>) value).apply();
        }
        return this;
    }

    /**
     * commit() writes to disk synchronously on the calling thread, and its success result is
     * discarded.
     */
    public <T> SPUtil putImmediately(String key, T value) {
        if (mEditor == null)
            mEditor = sp.edit();
        if (value instanceof Integer) {
            mEditor.putInt(key, (Integer) value).commit();
        } else if (value instanceof Boolean) {
            mEditor.putBoolean(key, (Boolean) value).commit();
        } else if (value instanceof Float) {
            mEditor.putFloat(key, (Float) value).commit();
        } else if (value instanceof Long) {
            mEditor.putLong(key, (Long) value).commit();
        } else if (value instanceof String) {
            mEditor.putString(key, (String) value).commit();
        } else if (value instanceof Set) {
            //noinspection unchecked
            mEditor.putStringSet(key, (Set<String>) value).commit();
        }
        return this;
    }

    public void remove(String key) {
        if (mEditor == null)
            mEditor = sp.edit();
        mEditor.remove(key).apply();
    }

    public void clear() {
        if (mEditor == null)
            mEditor = sp.edit();
        // Removes every key in this instance's file, not just the keys written through this
        // instance.
        mEditor.clear().apply();
    }
}
