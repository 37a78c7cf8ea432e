package com.melnefen.torvitix.djh;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.melnefen.torvitix.djh";
  public static final String BUILD_TYPE = "release";
}
