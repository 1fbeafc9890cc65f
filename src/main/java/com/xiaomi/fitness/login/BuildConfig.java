package com.xiaomi.fitness.login;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.xiaomi.fitness.login";
  public static final String BUILD_TYPE = "release";
}
