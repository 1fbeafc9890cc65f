/*
 * Sets the model on an existing ScanDeviceViewModel, doing the same injectModel step that
 * ScanDeviceViewModel_Factory.get() performs after construction.
 */
package com.mi.earphone.device.manager.ui.scan;

import com.xiaomi.fitness.baseui.ViewModelMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ScanDeviceViewModel_MembersInjector implements MembersInjector<ScanDeviceViewModel> {
  public final Provider<ScanModel> modelProvider;

  public ScanDeviceViewModel_MembersInjector(Provider<ScanModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<ScanDeviceViewModel> create(Provider<ScanModel> modelProvider) {
    return new ScanDeviceViewModel_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(ScanDeviceViewModel instance) {
    // The provider is asked again on each call, and its value goes straight to injectModel.
    // Nothing is cached in this injector.
    ViewModelMembersInjector.injectModel(instance, modelProvider.get());
  }
}
