package com.xiaomi.fitness.login.region;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import f8.h_2;

import h8.e_2;

import j8.f_2;

@u8.a_2(
    topLevelClass = RegionSelectListViewModel.class
)
public final class RegionViewModelModule {
  @h_2
  @e_2(f_2.class)
  public abstract static class RegionSelectListViewModelBindingModule {
    /**
     * This map key must stay identical to the string from provideViewModelKey below; both name
     * RegionSelectListViewModel.
     */
    @f8.a_2
    @l9.d_2
    @l9.h_2("com.xiaomi.fitness.login.region.RegionSelectListViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(RegionSelectListViewModel requestedClass);
  }

  @h_2
  @e_2(j8.b.class)
  public static final class RegionSelectListViewModelKeyModule {
    @f8.i_2
    @l9.e_2
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Fully qualified class name. Moving or renaming RegionSelectListViewModel means updating
      // this string and the map key above.
      return "com.xiaomi.fitness.login.region.RegionSelectListViewModel";
    }
  }
}
