/*
 * Routes all JSON parsing and serialising through one shared Gson built with HTML escaping off and
 * the GsonTypeAdapterFactory registered. The nested holder class is initialised only on the first
 * getGson call, and the JVM's class initialisation makes that creation happen once even across
 * threads.
 */
package com.melnefen.torvitix.attendance.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.melnefen.torvitix.attendance.http.GsonTypeAdapterFactory;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

public class Convert {

    private static class GsonHolder {
        /**
         * With HTML escaping off, characters such as <, > and & are written as they are rather
         * than as unicode escapes.
         */
        private static Gson gson
                = new GsonBuilder()
                .disableHtmlEscaping()
                .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                .create();

        static Gson getGson() {
            return gson;
        }
    }

    private static Gson getGson() {
        return GsonHolder.getGson();
    }

    public static <T> T fromJson(JsonReader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return getGson().fromJson(json, typeOfT);
    }

    public static <T> T fromJson(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        return getGson().fromJson(json, classOfT);
    }

    public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return getGson().fromJson(json, typeOfT);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonIOException, JsonSyntaxException {
        return getGson().fromJson(json, classOfT);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return getGson().fromJson(json, typeOfT);
    }

    public static <T> List<T> fromJsonToList(String json, Class<T[]> clazz) {
        // Arrays.asList wraps the parsed array in a fixed-size list, so add and remove on the
        // result throw UnsupportedOperationException.
        return Arrays.asList(getGson().fromJson(json, clazz));
    }

    public static String toJson(Object src) {
        return getGson().toJson(src);
    }

    public static String toJson(Object src, Type typeOfSrc) {
        return getGson().toJson(src, typeOfSrc);
    }

}
