package com.xiaomi.fitness.login.di;

import j9.e_2;
import j9.h_2;
import j9.r_2;
import j9.s_2;

@e_2
@r_2
@s_2("javax.inject.Singleton")
public final class LoginExportImplProvider implements h_2<LoginExportImpl> {
  @Override
  public LoginExportImpl get() {
    // Every call builds a new LoginExportImpl. This provider holds no state and keeps no instance
    // of its own.
    return newInstance();
  }

  public static LoginExportImplProvider create() {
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
