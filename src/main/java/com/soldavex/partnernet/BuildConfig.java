package com.soldavex.partnernet;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.soldavex.partnernet";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 10891;
  public static final String VERSION_NAME = "26.11.1";
}
