package com.pribevan.xsb.loginregister;

@SuppressWarnings("all")
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.pribevan.xsb.loginregister";
  public static final String BUILD_TYPE = "release";
}
