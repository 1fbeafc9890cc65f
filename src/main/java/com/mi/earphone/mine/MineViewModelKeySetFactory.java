/*
 * Dagger factory that supplies the string under which MineViewModel is recorded in Hilt's
 * view-model key set. It delegates to MineViewModelKeyModule.provideViewModelKey and fails if that
 * returns null. The factory itself is one shared instance.
 */
package com.mi.earphone.mine;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class MineViewModelKeySetFactory implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static MineViewModelKeySetFactory create() {
    return InstanceHolder.create();
  }

  public static String provideKeySet() {
    // checkNotNullFromProvides throws a NullPointerException if the @Provides method returns null,
    // so an empty key can never reach the key set.
    return Preconditions.checkNotNullFromProvides(MineViewModelModule.MineViewModelKeyModule.provideViewModelKey());
  }

  public static final class InstanceHolder {
    public static final MineViewModelKeySetFactory INSTANCE = new MineViewModelKeySetFactory();

    public static MineViewModelKeySetFactory create() {
      return INSTANCE;
    }
  }
}
