package com.mi.earphone.main;

import j9.h_2;
import j9.r_2;
import j9.s_2;

@j9.e_2
@r_2
@s_2("javax.inject.Singleton")
public final class MainPageUtilsImpl_Factory implements h_2<MainPageUtilsImpl> {
  @Override
  public MainPageUtilsImpl get() {
    // Every call builds a new MainPageUtilsImpl; this factory caches nothing.
    return newInstance();
  }

  public static MainPageUtilsImpl_Factory create() {
    // Returns one shared, stateless factory, created when InstanceHolder is first loaded.
    return InstanceHolder.getInstance();
  }

  public static MainPageUtilsImpl newInstance() {
    return new MainPageUtilsImpl();
  }

  public static final class InstanceHolder {
    public static final MainPageUtilsImpl_Factory INSTANCE = new MainPageUtilsImpl_Factory();

    public static MainPageUtilsImpl_Factory getInstance() {
      return INSTANCE;
    }
  }
}
