package com.mi.earphone.login.export;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.mi.earphone.login.export";
  public static final String BUILD_TYPE = "release";
}
