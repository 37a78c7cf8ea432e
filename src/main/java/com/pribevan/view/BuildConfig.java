package com.pribevan.view;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.pribevan.view";
  public static final String BUILD_TYPE = "release";
  public static final boolean enableLog = false;
  public static final String flavor = "";
  public static final String flavorDimension = "";
  public static final String versionName = "jx2000051";
  public static final String versionCode = "100325";
}
