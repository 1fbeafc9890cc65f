package com.mi.earphone.bluetoothsdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.mi.earphone.bluetoothsdk";
  public static final String BUILD_TYPE = "release";
}
