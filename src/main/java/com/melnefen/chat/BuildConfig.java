package com.melnefen.chat;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.melnefen.chat";
    public static final String BUILD_TYPE = "release";
}
