package com.xiaomi.fitness.debug;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.xiaomi.fitness.debug";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR_CHINA_DEVELOPMENT = "chinaDevelopment";

  public static final String FLAVOR_CHINA = "china";

  public static final String FLAVOR_DEVELOPMENT = "development";
}
