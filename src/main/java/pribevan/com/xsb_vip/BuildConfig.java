package pribevan.com.xsb_vip;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "pribevan.com.xsb_vip";
  public static final String BUILD_TYPE = "release";
}
