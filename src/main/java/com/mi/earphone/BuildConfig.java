package com.mi.earphone;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.mi.earphone";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "chinaDevelopment";
  public static final String FLAVOR_region = "china";
  public static final String FLAVOR_environment = "development";
  public static final int VERSION_CODE = 900278;
  public static final String VERSION_NAME = "9.0.278";
}
