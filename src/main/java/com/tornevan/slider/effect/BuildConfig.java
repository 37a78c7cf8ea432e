package com.tornevan.slider.effect;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tornevan.slider.effect";
  public static final String BUILD_TYPE = "release";
}
