/*
 * Builds ScanDeviceViewModel for Dagger in two steps. newInstance runs the no-argument
 * constructor, then get() sets the model through ViewModelMembersInjector.injectModel with a value
 * taken from modelProvider.
 */
package com.mi.earphone.device.manager.ui.scan;

import com.xiaomi.fitness.baseui.ViewModelMembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScanDeviceViewModel_Factory implements Factory<ScanDeviceViewModel> {
  public final Provider<ScanModel> modelProvider;

  public ScanDeviceViewModel_Factory(Provider<ScanModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public ScanDeviceViewModel get() {
    ScanDeviceViewModel instance = newInstance();
    // The model arrives only after construction, so the ViewModel's constructor cannot use it. The
    // provider is asked once per get().
    ViewModelMembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static ScanDeviceViewModel_Factory create(Provider<ScanModel> modelProvider) {
    return new ScanDeviceViewModel_Factory(modelProvider);
  }

  public static ScanDeviceViewModel newInstance() {
    return new ScanDeviceViewModel();
  }
}
