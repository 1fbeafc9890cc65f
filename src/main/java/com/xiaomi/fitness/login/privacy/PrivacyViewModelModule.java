package com.xiaomi.fitness.login.privacy;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import f8.h_2;
import f8.i_2;

@u8.a_2(
    topLevelClass = PrivacyViewModel.class
)
public final class PrivacyViewModelModule {
  @h_2
  @h8.e_2(j8.f_2.class)
  public abstract static class PrivacyViewModelBindingModule {
    /**
     * This map key must stay identical to the string from provideViewModelKey below; both name
     * PrivacyViewModel.
     */
    @f8.a_2
    @l9.d_2
    @l9.h_2("com.xiaomi.fitness.login.privacy.PrivacyViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(PrivacyViewModel requestedClass);
  }

  @h_2
  @h8.e_2(j8.b.class)
  public static final class PrivacyViewModelKeyModule {
    @i_2
    @l9.e_2
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Fully qualified class name. Moving or renaming PrivacyViewModel means updating this string
      // and the map key above.
      return "com.xiaomi.fitness.login.privacy.PrivacyViewModel";
    }
  }
}
