package com.zenbefen.android.util.json;

import com.google.gson.GsonBuilder;

import java.util.Map;

/**
 * A map as a JSON object text (null values kept).
 */
public class CoreJsonUtil {
    @SuppressWarnings("rawtypes")
    public static String map2json(Map map) {
        return new GsonBuilder().serializeNulls().create().toJson(map);
    }
}
