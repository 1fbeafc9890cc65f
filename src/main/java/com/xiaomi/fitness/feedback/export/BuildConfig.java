package com.xiaomi.fitness.feedback.export;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.xiaomi.fitness.feedback.export";
  public static final String BUILD_TYPE = "release";
}
