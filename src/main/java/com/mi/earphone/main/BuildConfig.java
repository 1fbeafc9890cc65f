package com.mi.earphone.main;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.mi.earphone.main";
  public static final String BUILD_TYPE = "release";
}
