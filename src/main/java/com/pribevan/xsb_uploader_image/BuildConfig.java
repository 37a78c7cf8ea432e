package com.pribevan.xsb_uploader_image;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pribevan.xsb_uploader_image";
  public static final String BUILD_TYPE = "release";
}
