package com.xiaomi.fitness.login.region;

import j9.e_2;
import j9.h_2;

@j9.r_2(
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@j9.s_2
@e_2
public final class RegionSelectListHiltKeySetProvider implements h_2<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static RegionSelectListHiltKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    return j9.p_2.f(RegionViewModelModule.RegionSelectListViewModelKeyModule.provideViewModelKey());
  }

  public static final class InstanceHolder {
    public static final RegionSelectListHiltKeySetProvider INSTANCE = new RegionSelectListHiltKeySetProvider();

    public static RegionSelectListHiltKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
