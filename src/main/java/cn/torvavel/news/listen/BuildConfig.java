package cn.torvavel.news.listen;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "cn.torvavel.news.listen";
  public static final String BUILD_TYPE = "release";
  public static final boolean ENABLE_LOG = false;
  public static final String FLAVOR = "";
  public static final String FLAVOR_SUFFIX = "";
  public static final String VERSION_NAME = "jx2000051";
  public static final String VERSION_CODE = "100325";
}
