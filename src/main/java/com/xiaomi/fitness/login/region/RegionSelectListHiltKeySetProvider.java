/*
 * Factory that yields RegionSelectListViewModel's key string for Hilt's ViewModel key set, reading
 * it from RegionSelectListViewModelKeyModule on every get(). Because it has no fields, the one
 * InstanceHolder instance serves all callers.
 */
package com.xiaomi.fitness.login.region;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@dagger.internal.QualifierMetadata(
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@dagger.internal.ScopeMetadata
@DaggerGenerated
public final class RegionSelectListHiltKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static RegionSelectListHiltKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    // If the module returns null, this throws instead of letting a null key into the set.
    return dagger.internal.Preconditions.checkNotNullFromProvides(RegionViewModelModule.RegionSelectListViewModelKeyModule.provideViewModelKey());
  }

  public static final class InstanceHolder {
    public static final RegionSelectListHiltKeySetProvider INSTANCE = new RegionSelectListHiltKeySetProvider();

    public static RegionSelectListHiltKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
