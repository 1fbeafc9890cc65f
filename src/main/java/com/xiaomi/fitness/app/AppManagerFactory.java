/*
 * Hands out the AppManager returned by AppModule.Companion.provideAppManager(). Every get() goes
 * back to that module method through one shared factory instance.
 */
package com.xiaomi.fitness.app;

import com.xiaomi.fitness.common.app.AppManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton provider; the module must not return null, because Preconditions.checkNotNullFromProvides rejects it.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppManagerFactory implements Factory<AppManager> {
  @Override
  public AppManager get() {
    return provideAppManager();
  }

  public static AppManagerFactory create() {
    // The factory has no state, so every create() returns the same holder instance.
    return InstanceHolder.instance();
  }

  public static AppManager provideAppManager() {
    // This call is not cached here, so any reuse of a single AppManager depends on what the module
    // method returns.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideAppManager());
  }

  public static final class InstanceHolder {
    public static final AppManagerFactory INSTANCE = new AppManagerFactory();

    public static AppManagerFactory instance() {
      return INSTANCE;
    }
  }
}
