package com.pribevan.video;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pribevan.video";
  public static final String BUILD_TYPE = "release";
}
