package com.lorvivan.res;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.lorvivan.res";

  public static final String BUILD_TYPE = "release";

  public static final boolean CONFIG_FLAG = false;

  public static final String FLAVOR = "";

  public static final String FLAVOR_TYPE = "";

  public static final String FLAVOR_CODE = "jx2000051";

  public static final String VERSION_CODE_NAME = "100325";
}
