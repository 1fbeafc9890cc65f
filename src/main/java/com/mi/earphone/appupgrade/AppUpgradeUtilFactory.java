/*
 * Dagger factory for AppUpgradeUtil. get() and provideAppUpgradeUtil() build a new AppUpgradeUtil
 * on every call, and create() returns the single factory kept in InstanceHolder.
 */
package com.mi.earphone.appupgrade;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppUpgradeUtilFactory implements Factory<AppUpgradeUtil> {
  @Override
  public AppUpgradeUtil get() {
    return provideAppUpgradeUtil();
  }

  public static AppUpgradeUtilFactory create() {
    return InstanceHolder.getInstance();
  }

  public static AppUpgradeUtil provideAppUpgradeUtil() {
    return new AppUpgradeUtil();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialised, so the JVM builds exactly one factory
     * without explicit locking.
     */
    public static final AppUpgradeUtilFactory INSTANCE = new AppUpgradeUtilFactory();

    public static AppUpgradeUtilFactory getInstance() {
      return INSTANCE;
    }
  }
}
