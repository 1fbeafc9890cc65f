package com.mi.earphone.mine;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import h8.e_2;

import j8.f_2;

import l9.d_2;

@u8.a_2(topLevelClass = MineViewModel.class)
public final class MineViewModelModule {
  @f8.h_2
  @e_2(f_2.class)
  public abstract static class MineViewModelBindingModule {
    /**
     * Binds MineViewModel into the view model map that getDefaultViewModelProviderFactory in the
     * Hilt base classes draws on.
     */
    @f8.a_2
    @d_2
    @l9.h_2("com.mi.earphone.mine.MineViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(MineViewModel viewModel);
  }

  @f8.h_2
  @e_2(j8.b.class)
  public static final class MineViewModelKeyModule {
    @f8.i_2
    @l9.e_2
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // The fully qualified class name is the key MineViewModel is registered under.
      return "com.mi.earphone.mine.MineViewModel";
    }
  }
}
