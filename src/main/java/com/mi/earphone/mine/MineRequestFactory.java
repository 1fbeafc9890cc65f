package com.mi.earphone.mine;

import j9.e_2;
import j9.r_2;
import j9.s_2;

@e_2
@r_2
@s_2("javax.inject.Singleton")
public final class MineRequestFactory implements j9.h_2<MineRequest> {
  @Override
  public MineRequest get() {
    return newInstance();
  }

  public static MineRequestFactory create() {
    return InstanceHolder.create();
  }

  public static MineRequest newInstance() {
    return new MineRequest();
  }

  /**
   * The holder class defers creating INSTANCE until create is first called.
   */
  public static final class InstanceHolder {
    public static final MineRequestFactory INSTANCE = new MineRequestFactory();

    public static MineRequestFactory create() {
      return INSTANCE;
    }
  }
}
