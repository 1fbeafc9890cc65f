/*
 * Registers MineViewModel with Hilt's view-model lookup in two parts. A binding module in the
 * view-model component adds MineViewModel to the view-model map under its fully qualified class
 * name. A key module in the activity-retained component adds that same string to the key set. The
 * two strings must match exactly, or the view model registered in the map would not be found
 * through its key.
 */
package com.mi.earphone.mine;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ViewModelComponent;

import dagger.multibindings.IntoMap;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = MineViewModel.class)
public final class MineViewModelModule {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class MineViewModelBindingModule {
    @dagger.Binds
    @IntoMap
    @dagger.multibindings.StringKey("com.mi.earphone.mine.MineViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(MineViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class MineViewModelKeyModule {
    @dagger.Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Must equal the StringKey on bindViewModel above, character for character.
      return "com.mi.earphone.mine.MineViewModel";
    }
  }
}
