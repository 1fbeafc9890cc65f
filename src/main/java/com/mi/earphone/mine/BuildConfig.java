package com.mi.earphone.mine;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.mi.earphone.mine";

  public static final String BUILD_TYPE = "release";
}
