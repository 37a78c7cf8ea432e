package com.pribevan.mvp.utils;

import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.tencent.mmkv.MMKV;

/**
 * Key-value settings kept in the default MMKV store, with the same reads and writes as
 * {@link SPUtil}. MMKV is initialised on first use when the application has not done it yet.
 */
public class SPUtil_MMKV {
    private static SPUtil_MMKV instance;
    private final MMKV mmkv;

    private SPUtil_MMKV() {
        if (MMKV.getRootDir() == null)
            MMKV.initialize(XSBCoreApplication.getInstance());
        mmkv = MMKV.defaultMMKV();
    }

    public static SPUtil_MMKV get() {
        if (instance == null) {
            synchronized (SPUtil_MMKV.class) {
                if (instance == null)
                    instance = new SPUtil_MMKV();
            }
        }
        return instance;
    }

    /**
     * Stores an Integer, Long or Boolean under key as that type; null removes the key and any
     * other value is stored as its text.
     */
    public void put(String key, Object value) {
        if (value == null) {
            mmkv.removeValueForKey(key);
        } else if (value instanceof Integer) {
            mmkv.encode(key, (int) (Integer) value);
        } else if (value instanceof Long) {
            mmkv.encode(key, (long) (Long) value);
        } else if (value instanceof Boolean) {
            mmkv.encode(key, (boolean) (Boolean) value);
        } else {
            mmkv.encode(key, value.toString());
        }
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defVal) {
        return mmkv.decodeString(key, defVal);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defVal) {
        return mmkv.decodeInt(key, defVal);
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defVal) {
        return mmkv.decodeLong(key, defVal);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defVal) {
        return mmkv.decodeBool(key, defVal);
    }

    public void remove(String key) {
        mmkv.removeValueForKey(key);
    }
}
