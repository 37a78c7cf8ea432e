/*
 * Builds JSON text from key-value pairs kept in insertion order, and signs a device id with a
 * timestamp.
 */
package com.pribevan.web;

import com.alibaba.fastjson.JSON;
import com.pribevan.xsb_core_net.config.Hashing;
import com.pribevan.xsb_core_net.config.HeaderInterceptor;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 拼装回给网页（cloudplate.trigger）的数据：按放入顺序的键值，build 成 JSON 文本
 */
public class MapHelper {
    private final Map<String, Object> map = new LinkedHashMap<>();

    public static MapHelper create() {
        return new MapHelper();
    }

    public MapHelper put(String key, Object value) {
        map.put(key, value);
        return this;
    }

    public String build() {
        return JSON.toJSONString(map);
    }

    /**
     * 设备信息的签名：设备号、时间戳与签名盐拼接后取 SHA-256
     */
    public static String sign(String deviceId, String timestamp) {
        // The three parts are joined with "&&" between them, e.g. device "d1" and timestamp "100"
        // hash the text d1&&100&& followed by the salt.
        return Hashing.sha256(String.format("%s&&%s&&%s", deviceId, timestamp, HeaderInterceptor.SIGNATURE_SALT));
    }
}
