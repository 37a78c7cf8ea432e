// Stand-in for Tencent MMKV (com.tencent:mmkv): the real library needs its native code, which
// cannot load in a JVM here. This one keeps the key-value pairs in memory and writes them to a
// properties file under <app files dir>/mmkv/, so values survive a new instance. Only the members
// the project calls are present.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static String rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        load();
    }

    public static synchronized String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        rootDir = dir.getAbsolutePath();
        return rootDir;
    }

    public static String getRootDir() {
        return rootDir;
    }

    public static synchronized MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static synchronized MMKV mmkvWithID(String mmapID) {
        if (rootDir == null)
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        MMKV kv = instances.get(mmapID);
        if (kv == null) {
            kv = new MMKV(new File(rootDir, mmapID));
            instances.put(mmapID, kv);
        }
        return kv;
    }

    private void load() {
        if (!file.exists())
            return;
        try (InputStream in = new FileInputStream(file)) {
            values.load(in);
        } catch (IOException ignored) {
        }
    }

    private boolean save() {
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private synchronized boolean set(String key, String type, String value) {
        if (key == null)
            return false;
        // Each write rewrites the whole properties file, with the value stored as type letter,
        // colon and text (for example "i:42"), whereas MMKV itself appends to a memory-mapped
        // binary file.
        values.setProperty(key, type + ":" + value);
        return save();
    }

    private synchronized String get(String key, String type) {
        String stored = key == null ? null : values.getProperty(key);
        if (stored == null || !stored.startsWith(type + ":"))
            return null;
        return stored.substring(type.length() + 1);
    }

    public boolean encode(String key, String value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return set(key, "s", value);
    }

    public boolean encode(String key, int value) {
        return set(key, "i", String.valueOf(value));
    }

    public boolean encode(String key, long value) {
        return set(key, "l", String.valueOf(value));
    }

    public boolean encode(String key, boolean value) {
        return set(key, "b", String.valueOf(value));
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        String v = get(key, "s");
        return v == null ? defaultValue : v;
    }

    public int decodeInt(String key, int defaultValue) {
        String v = get(key, "i");
        return v == null ? defaultValue : Integer.parseInt(v);
    }

    public long decodeLong(String key, long defaultValue) {
        String v = get(key, "l");
        if (v == null)
            v = get(key, "i");
        return v == null ? defaultValue : Long.parseLong(v);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String v = get(key, "b");
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public synchronized void removeValueForKey(String key) {
        if (key != null && values.remove(key) != null)
            save();
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }

    /** Drops the in-memory copy; the next read loads the file again. */
    public synchronized void clearMemoryCache() {
        // The file is read back at once here, not on the next access as in MMKV.
        values.clear();
        load();
    }
}
