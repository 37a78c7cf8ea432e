package com.melnefen.torvitix.attendance;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.melnefen.torvitix.attendance";
    public static final String BUILD_TYPE = "release";
}
