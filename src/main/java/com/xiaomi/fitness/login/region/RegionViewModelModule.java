/*
 * Registers RegionSelectListViewModel with Hilt in two halves. One module binds the class into the
 * ViewModel map under its fully qualified name. The other module adds that same name to the key
 * set in the retained activity component.
 */
package com.xiaomi.fitness.login.region;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ViewModelComponent;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = RegionSelectListViewModel.class
)
public final class RegionViewModelModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class RegionSelectListViewModelBindingModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.xiaomi.fitness.login.region.RegionSelectListViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(RegionSelectListViewModel requestedClass);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class RegionSelectListViewModelKeyModule {
    @dagger.Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Must stay identical to the StringKey on bindViewModel above, or the set entry and the map
      // entry no longer match.
      return "com.xiaomi.fitness.login.region.RegionSelectListViewModel";
    }
  }
}
