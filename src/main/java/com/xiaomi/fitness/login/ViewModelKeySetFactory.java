package com.xiaomi.fitness.login;

import j9.e_2;
import j9.p_2;
import j9.r_2;
import j9.s_2;

/**
 * Supplies the view model key set. It keeps no state, so one shared instance serves every caller.
 */
@e_2
@r_2(
    value = "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@s_2
public final class ViewModelKeySetFactory implements j9.h_2<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static ViewModelKeySetFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideKeySet() {
    // The key is read from LoginModule, so the class name string is written in only one place for
    // this purpose.
    return p_2.f(LoginModule.ViewModelKeyModule.provideViewModelKey());
  }

  public static final class InstanceHolder {
    public static final ViewModelKeySetFactory INSTANCE = new ViewModelKeySetFactory();

    public static ViewModelKeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}
