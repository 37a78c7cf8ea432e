package cn.torvavel.router;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.torvavel.router";
  public static final String BUILD_TYPE = "release";
}
