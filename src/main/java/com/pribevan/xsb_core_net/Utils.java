/*
 * Static helpers for the network layer. They hash strings, read manifest meta-data, and turn an
 * object's own declared fields into either a URL query string or form-body entries. They also pull
 * the response type out of a generic callback type, serialize parameters with fastjson, and check
 * that a service type is a standalone interface. Successful RT responses are persisted by key on a
 * background thread, in MMKV first and in SharedPreferences only when the MMKV write reports
 * failure.
 */
package com.pribevan.xsb_core_net;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.core.network.ApiManager;
import com.tencent.mmkv.MMKV;
import com.pribevan.xsb_core_net.application.XSBCoreApplication;
import com.pribevan.xsb_core_net.basebean.RT;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.FormBody;

public class Utils {
    /**
     * Returns the lowercase hex MD5 of the string's bytes in the platform default charset, always
     * 32 characters. Null or empty input, or a missing MD5 provider, yields "".
     */
    public static String MD5(String str) {
        if (TextUtils.isEmpty(str)) return "";
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(str.getBytes());
            StringBuilder result = new StringBuilder();
            for (byte b : bytes) {
                // Masking turns the signed byte into 0..255, so a byte of -1 becomes 255 ("ff")
                // and not a negative value.
                int temp = b & 0xff;
                // Pads single-digit values so each byte gives two characters; byte 5 becomes "05",
                // not "5".
                if (temp < 0x10) result.append("0");
                result.append(Integer.toHexString(temp));
            }
            return result.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Appends "name=encodedValue" for a non-null field and adds no separator. If reading or
     * encoding the field throws, the builder comes back unchanged, because append("") adds
     * nothing.
     */
    private static StringBuilder appendParams(StringBuilder requestBuilder, Object o, Field f) {
        try {
            Object value = f.get(o);
            if (value != null) {
                requestBuilder.append(f.getName());
                requestBuilder.append("=");
                requestBuilder.append(URLEncoder.encode(value.toString(), "utf-8"));
            }
        } catch (Exception e) {
            requestBuilder.append("");
            e.printStackTrace();
        }
        return requestBuilder;
    }

    /**
     * Returns the manifest meta-data value for metaKey as a string, for example Integer 3 becomes
     * "3". Returns "" when the key is absent, and null when the application has no meta-data
     * bundle or the lookup throws.
     */
    public static String getMetaDataValue(Context context, String metaKey) {
        String resultData = null;
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            Object value = null;
            if (bundle != null) {
                value = bundle.get(metaKey);
                if (null == value) {
                    return "";
                } else if (value instanceof String) {
                    resultData = (String) value;
                } else if (value instanceof Integer) {
                    resultData = String.valueOf(value);
                } else {
                    resultData = value.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            resultData = null;
        }
        return resultData;

    }

    /**
     * In form mode (builder non-null), each non-null field is added raw to the builder and null is
     * returned. Otherwise it returns a query string with URL-encoded values. Only the class's own
     * declared fields are read, not inherited ones, and fields whose read throws are skipped
     * silently.
     */
    public static String getParams(Object object, FormBody.Builder builder) {
        boolean isFormBuilderUpload = false;
        if (null == object) {
            return "";
        }
        if (null != builder) {
            isFormBuilderUpload = true;
        }
        // requestBuilder stays null in form mode, which is why result remains null at the end in
        // that case.
        StringBuilder requestBuilder = isFormBuilderUpload ? null : new StringBuilder("?");
        Field[] fields = object.getClass().getDeclaredFields();
        String paramName;
        String paramValue;
        if (fields.length > 0) {
            for (Field f : fields) {
                try {
                    Object value = f.get(object);
                    if (null != value) {
                        paramName = f.getName();
                        paramValue = value.toString();
                        if (isFormBuilderUpload) {
                            builder.add(paramName, paramValue);
                        } else {
                            requestBuilder.append(paramName);
                            requestBuilder.append("=");
                            requestBuilder.append(URLEncoder.encode(paramValue, "utf-8"));
                            requestBuilder.append("&");
                        }
                    }
                } catch (Exception ignored) {

                }
            }
        }
        String result = null;
        if (null != requestBuilder) {
            result = requestBuilder.toString();
            // Drops exactly one trailing character. For fields a=1 and b="x y", "?a=1&b=x+y&"
            // becomes "?a=1&b=x+y". An object with no usable fields gives "?", which becomes "".
            if (result.endsWith("?") || result.endsWith("&")) {
                result = requestBuilder.delete(requestBuilder.length() - 1, requestBuilder.length()).toString();
            }
        }
        return result;
    }

    /**
     * Despite its name, returns the first type argument, not the raw type. List<? extends Foo>
     * yields Foo through the wildcard's first upper bound. A non-parameterized type throws
     * IllegalStateException, whose message says the result must carry a generic type.
     */
    public static Type getRawType(Type type) {
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            Type rawType = parameterizedType.getActualTypeArguments()[0];
            if (rawType instanceof WildcardType) {
                rawType = ((WildcardType) rawType).getUpperBounds()[0];
            }
            return rawType;
        } else {
            throw new IllegalStateException("返回结果必须包括泛型");
        }
    }

    public static String paramsToString(Object params) {
        if (params == null) {
            return "";
        }
        // Null params give "" rather than fastjson's output for null.
        return JSON.toJSONString(params);
    }

    public static void putToCache(String key,
                                  RT<?> rt) {
        // Responses that were themselves read from cache are not written back. rt is dereferenced
        // here, so it must be non-null whenever key is non-empty.
        if (!TextUtils.isEmpty(key) && !rt.isFromCache) {
            // Each call starts its own thread, so the caller is not blocked. The order of two
            // writes for the same key is not defined.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    MMKV cache = MMKV.defaultMMKV();
                    try {
                        String json = JSON.toJSONString(rt);
                        boolean initCache = cache.encode(key, json);
                        if (!initCache) {
                            // MMKV write failed, fall back to SharedPreferences
                            Context context = XSBCoreApplication.getInstance();
                            // The fallback store is a preferences file named after the key,
                            // holding the JSON under that same key, so a reader has to check both
                            // stores.
                            SharedPreferences sharedPreferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString(key, json);
                            edit.apply();
                        }
                        if (ApiManager.isDebuggable()) {
                            Log.e("CompleteListener", "------putToCache---->" + key + "-->" + initCache);
                        }
                    } catch (Exception e) {
                        // Any failure during serialization or writing is dropped without printing
                        // or rethrowing.
                        e.fillInStackTrace();
                    }
                }
            }).start();
        }
    }

    public static <T> void validateServiceInterface(Class<T> service) {
        // Only interfaces that extend no other interface pass; anything else throws
        // IllegalArgumentException.
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        } else if (service.getInterfaces().length > 0) {
            throw new IllegalArgumentException(
                    "API interfaces must not extend other interfaces.");
        }
    }
}
