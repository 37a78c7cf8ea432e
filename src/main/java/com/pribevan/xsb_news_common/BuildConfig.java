package com.pribevan.xsb_news_common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pribevan.xsb_news_common";
  public static final String BUILD_TYPE = "release";
}
