/*
 * Provides the ScanDeviceViewModel class name as one element of Hilt's ViewModel key set. get()
 * and provideViewModelKeySet both return the string from ViewModelClassNameModule after a not-null
 * check. The factory holds no state, so create() always returns the single holder instance.
 */
package com.mi.earphone.device.manager.ui.scan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ScanDeviceViewModelKeySet_Factory implements Factory<String> {
  @Override
  public String get() {
    return provideViewModelKeySet();
  }

  public static ScanDeviceViewModelKeySet_Factory create() {
    return SingletonHolder.getInstance();
  }

  public static String provideViewModelKeySet() {
    // The check fails only if the provider returns null. The module returns a constant string, so
    // it passes.
    return Preconditions.checkNotNullFromProvides(ScanDeviceViewModelModule.ViewModelClassNameModule.provideViewModelClassName());
  }

  public static final class SingletonHolder {
    public static final ScanDeviceViewModelKeySet_Factory INSTANCE = new ScanDeviceViewModelKeySet_Factory();

    public static ScanDeviceViewModelKeySet_Factory getInstance() {
      return INSTANCE;
    }
  }
}
