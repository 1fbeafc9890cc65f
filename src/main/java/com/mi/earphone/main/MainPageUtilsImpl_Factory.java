package com.mi.earphone.main;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for MainPageUtilsImpl, which has no dependencies. create hands back one shared
 * factory, while each get builds a new object; the singleton scope metadata leaves caching to the
 * component.
 */
@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class MainPageUtilsImpl_Factory implements Factory<MainPageUtilsImpl> {
  @Override
  public MainPageUtilsImpl get() {
    return newInstance();
  }

  public static MainPageUtilsImpl_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static MainPageUtilsImpl newInstance() {
    return new MainPageUtilsImpl();
  }

  public static final class InstanceHolder {
    /**
     * Nested holder defers building the shared factory until create first reads it.
     */
    public static final MainPageUtilsImpl_Factory INSTANCE = new MainPageUtilsImpl_Factory();

    public static MainPageUtilsImpl_Factory getInstance() {
      return INSTANCE;
    }
  }
}
