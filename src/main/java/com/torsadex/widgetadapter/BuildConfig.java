package com.torsadex.widgetadapter;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.torsadex.widgetadapter";
  public static final String BUILD_TYPE = "release";
}
