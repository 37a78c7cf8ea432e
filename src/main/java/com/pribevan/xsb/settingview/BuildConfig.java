package com.pribevan.xsb.settingview;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pribevan.xsb.settingview";
  public static final String BUILD_TYPE = "release";
}
