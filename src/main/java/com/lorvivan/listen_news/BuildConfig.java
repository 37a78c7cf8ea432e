package com.lorvivan.listen_news;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lorvivan.listen_news";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final String VERSION_CODE = "100325";
  public static final String VERSION_NAME = "jx2000051";
  public static final String FLAVOR_DIMENSION_TWO = "";
  public static final boolean IS_RELEASE_FLAG = false;
}
