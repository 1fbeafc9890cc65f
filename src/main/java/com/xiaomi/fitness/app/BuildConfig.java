package com.xiaomi.fitness.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.xiaomi.fitness.app";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR_FULL = "chinaDevelopment";

  public static final String FLAVOR_REGION = "china";

  public static final String FLAVOR_ENV = "development";
}
