/*
 * Registers ScanDeviceViewModel with Hilt through two modules. BindsModule puts the instance into
 * the ViewModel map in ViewModelComponent under its class name. ViewModelClassNameModule adds that
 * same name to the key set in ActivityRetainedComponent. The outer class only carries the
 * originating-class link.
 */
package com.mi.earphone.device.manager.ui.scan;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = ScanDeviceViewModel.class
)
public final class ScanDeviceViewModelModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * This map key must equal the string returned by provideViewModelClassName, so renaming or
     * moving the class means changing both.
     */
    @Binds
    @IntoMap
    @StringKey("com.mi.earphone.device.manager.ui.scan.ScanDeviceViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ScanDeviceViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelClassNameModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelClassName() {
      return "com.mi.earphone.device.manager.ui.scan.ScanDeviceViewModel";
    }
  }
}
