package com.xiaomi.fitness.account.manager;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton binding whose only dependency is the application Context.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class MiAccountInternalManagerFactory implements Factory<MiAccountInternalManager> {
  public final Provider<Context> contextProvider;

  public MiAccountInternalManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MiAccountInternalManager get() {
    // Each call builds a new instance; singleton reuse depends on the component's caching.
    return newInstance(contextProvider.get());
  }

  public static MiAccountInternalManagerFactory create(Provider<Context> contextProvider) {
    return new MiAccountInternalManagerFactory(contextProvider);
  }

  public static MiAccountInternalManager newInstance(Context context) {
    return new MiAccountInternalManager(context);
  }
}
