package com.selrovel.passport;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selrovel.passport";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.0";
}
