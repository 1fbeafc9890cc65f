package com.mi.earphone.appupgrade;

import j9.e_2;
import j9.h_2;
import j9.r_2;
import j9.s_2;

/**
 * Provider for AppUpgradeUtil, marked for the Singleton scope.
 */
@e_2
@r_2
@s_2("javax.inject.Singleton")
public final class AppUpgradeUtilFactory implements h_2<AppUpgradeUtil> {
  @Override
  public AppUpgradeUtil get() {
    // Builds a new instance on every call; caching for the singleton scope is left to the
    // component.
    return provideAppUpgradeUtil();
  }

  public static AppUpgradeUtilFactory create() {
    // The factory has no state, so one shared instance is enough.
    return InstanceHolder.getInstance();
  }

  public static AppUpgradeUtil provideAppUpgradeUtil() {
    return new AppUpgradeUtil();
  }

  public static final class InstanceHolder {
    public static final AppUpgradeUtilFactory INSTANCE = new AppUpgradeUtilFactory();

    public static AppUpgradeUtilFactory getInstance() {
      return INSTANCE;
    }
  }
}
