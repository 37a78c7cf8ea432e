/*
 * Marks a request method for the network layer's cache; the mode picks when the cache is read or
 * written.
 */
package com.pribevan.xsb_core_net.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 开启网络框架的缓存功能，缓存 key 由请求 path 和请求参数生成
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface MvpNetIsCache {

    /**
     * A method with no mode set reads the cache only after a failed request.
     */
    CacheMode cacheMode() default CacheMode.AFTER;

    enum CacheMode {
        /**
         * 请求失败时读取缓存
         */
        AFTER,
        /**
         * 先读取缓存，再进行网络请求
         */
        FIRST,
        /**
         * 优先从缓存读取，没有缓存时进行网络请求
         */
        ONLY_IF_SUCCESS,
        /**
         * 直接进行网络请求，成功结果写入缓存
         */
        ONLY_TO_CACHE
    }
}
