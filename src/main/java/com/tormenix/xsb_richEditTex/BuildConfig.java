package com.tormenix.xsb_richEditTex;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tormenix.xsb_richEditTex";
  public static final String BUILD_TYPE = "release";
}
