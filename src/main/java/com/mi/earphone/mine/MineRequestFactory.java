/*
 * Dagger factory for MineRequest, which needs no dependencies. The factory is a single shared
 * instance held in InstanceHolder, and each get() constructs a new MineRequest.
 */
package com.mi.earphone.mine;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class MineRequestFactory implements dagger.internal.Factory<MineRequest> {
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
   * The nested holder class creates the shared factory only when create() first loads it, through
   * class initialisation.
   */
  public static final class InstanceHolder {
    public static final MineRequestFactory INSTANCE = new MineRequestFactory();

    public static MineRequestFactory create() {
      return INSTANCE;
    }
  }
}
