/*
 * Factory that yields PrivacyViewModel's key string for Hilt's ViewModel key set, reading it from
 * PrivacyViewModelKeyModule on every get(). With no fields, the one InstanceHolder instance serves
 * all callers.
 */
package com.xiaomi.fitness.login.privacy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata(
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@ScopeMetadata
@dagger.internal.DaggerGenerated
public final class PrivacyHiltKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static PrivacyHiltKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    // A null key from the module throws here instead of entering the key set.
    return Preconditions.checkNotNullFromProvides(PrivacyViewModelModule.PrivacyViewModelKeyModule.provideViewModelKey());
  }

  public static final class InstanceHolder {
    public static final PrivacyHiltKeySetProvider INSTANCE = new PrivacyHiltKeySetProvider();

    public static PrivacyHiltKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
