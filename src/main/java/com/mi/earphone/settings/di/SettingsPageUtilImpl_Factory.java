/*
 * Stateless Dagger factory for SettingsPageUtilImpl that calls its no-argument constructor. The
 * factory itself is shared through InstanceHolder.
 */
package com.mi.earphone.settings.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SettingsPageUtilImpl_Factory implements Factory<SettingsPageUtilImpl> {
  @Override
  public SettingsPageUtilImpl get() {
    // Builds a new object on each call; the recorded Singleton scope is applied outside this
    // method.
    return newInstance();
  }

  public static SettingsPageUtilImpl_Factory create() {
    // Returns the holder's instance, created when InstanceHolder is first loaded.
    return InstanceHolder.getInstance();
  }

  public static SettingsPageUtilImpl newInstance() {
    return new SettingsPageUtilImpl();
  }

  public static final class InstanceHolder {
    public static final SettingsPageUtilImpl_Factory INSTANCE = new SettingsPageUtilImpl_Factory();

    public static SettingsPageUtilImpl_Factory getInstance() {
      return INSTANCE;
    }
  }
}
