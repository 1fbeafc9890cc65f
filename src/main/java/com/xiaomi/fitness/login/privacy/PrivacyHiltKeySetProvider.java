package com.xiaomi.fitness.login.privacy;

import j9.h_2;
import j9.p_2;
import j9.r_2;
import j9.s_2;

@r_2(
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@s_2
@j9.e_2
public final class PrivacyHiltKeySetProvider implements h_2<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static PrivacyHiltKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    return p_2.f(PrivacyViewModelModule.PrivacyViewModelKeyModule.provideViewModelKey());
  }

  public static final class InstanceHolder {
    public static final PrivacyHiltKeySetProvider INSTANCE = new PrivacyHiltKeySetProvider();

    public static PrivacyHiltKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
