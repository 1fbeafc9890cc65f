/*
 * Registers PrivacyViewModel with Hilt's ViewModel lookup in two halves. The first half binds the
 * class into the ViewModel map under its fully qualified name. The second adds that same name to
 * the key set, scoped to the retained activity component.
 */
package com.xiaomi.fitness.login.privacy;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = PrivacyViewModel.class
)
public final class PrivacyViewModelModule {
  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class PrivacyViewModelBindingModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.xiaomi.fitness.login.privacy.PrivacyViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(PrivacyViewModel requestedClass);
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class PrivacyViewModelKeyModule {
    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // This string must stay equal to the StringKey on bindViewModel above, or the set entry and
      // the map entry no longer match.
      return "com.xiaomi.fitness.login.privacy.PrivacyViewModel";
    }
  }
}
