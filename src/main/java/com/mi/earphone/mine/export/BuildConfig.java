package com.mi.earphone.mine.export;

public final class BuildConfig {
  /**
   * The build type of the application.
   */
  public static final String BUILD_TYPE = "release";

  /**
   * The library package name of the library module.
   */
  public static final String LIBRARY_PACKAGE_NAME = "com.mi.earphone.mine.export";

  /**
   * Whether or not to build a debug-able app.
   */
  public static final boolean DEBUG = false;
}
