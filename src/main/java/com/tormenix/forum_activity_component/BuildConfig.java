package com.tormenix.forum_activity_component;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tormenix.forum_activity_component";
  public static final String BUILD_TYPE = "release";
}
