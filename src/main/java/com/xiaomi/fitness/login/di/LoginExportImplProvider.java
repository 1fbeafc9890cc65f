/*
 * Dagger factory for LoginExportImpl, carrying Singleton scope metadata. LoginExportImpl has no
 * dependencies, so get() just calls its no-argument constructor, and this factory itself returns a
 * new object on every call.
 */
package com.xiaomi.fitness.login.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class LoginExportImplProvider implements Factory<LoginExportImpl> {
  @Override
  public LoginExportImpl get() {
    return newInstance();
  }

  public static LoginExportImplProvider create() {
    // One shared factory is enough because it holds no fields.
    return InstanceHolder.getInstance();
  }

  public static LoginExportImpl newInstance() {
    return new LoginExportImpl();
  }

  public static final class InstanceHolder {
    public static final LoginExportImplProvider INSTANCE = new LoginExportImplProvider();

    public static LoginExportImplProvider getInstance() {
      return INSTANCE;
    }
  }
}
