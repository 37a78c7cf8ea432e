package com.tormenix.xsb_permissions;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.tormenix.xsb_permissions";
  public static final String BUILD_TYPE = "release";
}
