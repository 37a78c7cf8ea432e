package com.tormenix.push;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tormenix.push";
  public static final String BUILD_TYPE = "release";
}
