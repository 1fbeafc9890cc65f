package com.xiaomi.fitness.login;

import androidx.lifecycle.ViewModel;

import f8.i_2;

import h8.e_2;

import j8.f_2;

/**
 * Registers LoginViewModel in the view model map, keyed by its fully qualified class name.
 */
@u8.a_2(topLevelClass = LoginViewModel.class)
public final class LoginModule {

   @f8.h_2
   @e_2(f_2.class)
   public abstract static class ViewModelBindingModule {

      @f8.a_2
      @l9.d_2
      @l9.h_2("com.xiaomi.fitness.login.LoginViewModel")
      @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
      public abstract ViewModel bindViewModel(LoginViewModel vm);
   }

   @f8.h_2
   @e_2(j8.b.class)
   public static final class ViewModelKeyModule {

      @i_2
      @l9.e_2
      @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
      public static String provideViewModelKey() {
         // This must equal the class name given on bindViewModel above, since both name the same
         // view model.
         return "com.xiaomi.fitness.login.LoginViewModel";
      }
   }
}
