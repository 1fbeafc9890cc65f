/*
 * Injects the three dependencies of an existing RegionSelectListViewModel: the base model,
 * mRegionRequest and mRegionManager, in that order. injectMembers takes one value from each
 * provider per call. The two static writers only assign a value they are given, and
 * RegionSelectListViewModelProvider calls them right after construction.
 */
package com.xiaomi.fitness.login.region;

import com.mi.earphone.login.export.RegionManager;
import com.xiaomi.fitness.baseui.ViewModelMembersInjector;
import com.xiaomi.fitness.login.request.RegionRequest;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@dagger.internal.QualifierMetadata
public final class RegionSelectListViewModel_MembersInjector implements dagger.MembersInjector<RegionSelectListViewModel> {
  /**
   * Supplies the model passed to ViewModelMembersInjector.injectModel, the base-class injection
   * step.
   */
  public final javax.inject.Provider<RegionSelectModel> regionSelectModelProvider;

  public final javax.inject.Provider<RegionRequest> regionRequestProvider;

  public final javax.inject.Provider<RegionManager> regionManagerProvider;

  public RegionSelectListViewModel_MembersInjector(
      javax.inject.Provider<RegionSelectModel> regionSelectModelProvider,
      javax.inject.Provider<RegionRequest> regionRequestProvider,
      javax.inject.Provider<RegionManager> regionManagerProvider) {
    this.regionSelectModelProvider = regionSelectModelProvider;
    this.regionRequestProvider = regionRequestProvider;
    this.regionManagerProvider = regionManagerProvider;
  }

  @Override
  public void injectMembers(RegionSelectListViewModel instance) {
    // The base model is set first, matching the order used by
    // RegionSelectListViewModelProvider.get().
    ViewModelMembersInjector.injectModel(instance, regionSelectModelProvider.get());
    injectMRegionRequest(instance, regionRequestProvider.get());
    injectMRegionManager(instance, regionManagerProvider.get());
  }

  public static dagger.MembersInjector<RegionSelectListViewModel> create(
      javax.inject.Provider<RegionSelectModel> regionSelectModelProvider,
      javax.inject.Provider<RegionRequest> regionRequestProvider,
      javax.inject.Provider<RegionManager> regionManagerProvider) {
    return new RegionSelectListViewModel_MembersInjector(regionSelectModelProvider, regionRequestProvider, regionManagerProvider);
  }

  @dagger.internal.InjectedFieldSignature("com.xiaomi.fitness.login.region.RegionSelectListViewModel.mRegionRequest")
  public static void injectMRegionRequest(RegionSelectListViewModel instance,
      RegionRequest mRegionRequest) {
    // Direct field write; a null request is stored without any check.
    instance.mRegionRequest = mRegionRequest;
  }

  @dagger.internal.InjectedFieldSignature("com.xiaomi.fitness.login.region.RegionSelectListViewModel.mRegionManager")
  public static void injectMRegionManager(RegionSelectListViewModel instance,
      RegionManager mRegionManager) {
    // The field is typed as the RegionManager interface, so any bound implementation is accepted;
    // null is stored unchecked.
    instance.mRegionManager = mRegionManager;
  }
}
