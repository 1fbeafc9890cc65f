package com.xiaomi.fitness.privacy.export;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.xiaomi.fitness.privacy.export";
  public static final String BUILD_TYPE = "release";
}
