package com.mi.earphone.device.manager;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.mi.earphone.device.manager";
  public static final String BUILD_TYPE = "release";
}
