package com.mi.earphone.mine;

import j9.e_2;
import j9.p_2;
import j9.r_2;
import j9.s_2;

@e_2
@r_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@s_2
public final class MineViewModelKeySetFactory implements j9.h_2<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static MineViewModelKeySetFactory create() {
    return InstanceHolder.create();
  }

  /**
   * Uses the same key string as MineViewModelModule.MineViewModelKeyModule.
   */
  public static String provideKeySet() {
    return p_2.f(MineViewModelModule.MineViewModelKeyModule.provideViewModelKey());
  }

  public static final class InstanceHolder {
    public static final MineViewModelKeySetFactory INSTANCE = new MineViewModelKeySetFactory();

    public static MineViewModelKeySetFactory create() {
      return INSTANCE;
    }
  }
}
