package com.mi.earphone.mine.di;

import j9.e_2;
import j9.h_2;
import j9.r_2;
import j9.s_2;

@r_2
@e_2
@s_2
public final class MineApiImplFactory implements h_2<MineApiImpl> {
  @Override
  public MineApiImpl get() {
    return newInstance();
  }

  public static MineApiImplFactory create() {
    return InstanceHolder.getInstance();
  }

  public static MineApiImpl newInstance() {
    return new MineApiImpl();
  }

  /**
   * Holds the single shared factory, created when this holder class is first loaded.
   */
  public static final class InstanceHolder {
    public static final MineApiImplFactory INSTANCE = new MineApiImplFactory();

    public static MineApiImplFactory getInstance() {
      return INSTANCE;
    }
  }
}
