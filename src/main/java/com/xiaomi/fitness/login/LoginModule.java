/*
 * Hilt modules for LoginViewModel. ViewModelBindingModule adds the view model to the view-model
 * map under its class-name key. ViewModelKeyModule adds that same key to the key set.
 */
package com.xiaomi.fitness.login;

import androidx.lifecycle.ViewModel;

import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ViewModelComponent;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = LoginViewModel.class)
public final class LoginModule {

   @dagger.Module
   @InstallIn(ViewModelComponent.class)
   public abstract static class ViewModelBindingModule {

      /**
       * The map key string must equal the string in provideViewModelKey, or the view model cannot
       * be found under its key.
       */
      @dagger.Binds
      @dagger.multibindings.IntoMap
      @dagger.multibindings.StringKey("com.xiaomi.fitness.login.LoginViewModel")
      @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
      public abstract ViewModel bindViewModel(LoginViewModel vm);
   }

   @dagger.Module
   @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
   public static final class ViewModelKeyModule {

      /**
       * Contributes one entry to the string set; ViewModelKeySetFactory reads it through this
       * method.
       */
      @Provides
      @dagger.multibindings.IntoSet
      @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
      public static String provideViewModelKey() {
         return "com.xiaomi.fitness.login.LoginViewModel";
      }
   }
}
