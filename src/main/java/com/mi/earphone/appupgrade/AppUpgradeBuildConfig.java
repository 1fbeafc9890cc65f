/*
 * Fixed build settings for this module: a non-debug release build of the chinaDevelopment flavor,
 * with region and environment as separate constants.
 */
package com.mi.earphone.appupgrade;

public final class AppUpgradeBuildConfig {
  public static final boolean DEBUG = false;

  public static final String PACKAGE_NAME = "com.mi.earphone.appupgrade";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "chinaDevelopment";

  public static final String REGION = "china";

  public static final String ENVIRONMENT = "development";
}
