package com.mi.earphone.settings.export;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.mi.earphone.settings.export";

  public static final String BUILD_TYPE = "release";
}
