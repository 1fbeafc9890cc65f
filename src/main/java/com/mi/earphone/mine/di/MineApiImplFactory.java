/*
 * Supplies MineApiImpl instances for dependency injection. get() builds a fresh object on every
 * call through newInstance. create() hands back one shared factory held in InstanceHolder, which
 * is created when that holder class is first initialised.
 */
package com.mi.earphone.mine.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class MineApiImplFactory implements Factory<MineApiImpl> {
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

  public static final class InstanceHolder {
    public static final MineApiImplFactory INSTANCE = new MineApiImplFactory();

    public static MineApiImplFactory getInstance() {
      return INSTANCE;
    }
  }
}
