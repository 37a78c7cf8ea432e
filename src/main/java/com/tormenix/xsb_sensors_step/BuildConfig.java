package com.tormenix.xsb_sensors_step;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tormenix.xsb_sensors_step";
  public static final String BUILD_TYPE = "release";
}
