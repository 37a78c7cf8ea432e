package com.pribevan.xsb_live;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pribevan.xsb_live";
  public static final String BUILD_TYPE = "release";
}
