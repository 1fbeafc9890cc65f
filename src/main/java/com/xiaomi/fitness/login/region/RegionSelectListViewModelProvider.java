/*
 * Builds a RegionSelectListViewModel and fills three dependencies in a fixed order. First the base
 * model comes from RegionSelectModel through ViewModelMembersInjector, then mRegionRequest is set,
 * then mRegionManager. Each get() constructs a new view model and asks every provider again, so
 * whether any dependency is shared depends on those providers. The same order appears in
 * RegionSelectListViewModel_MembersInjector.injectMembers.
 */
package com.xiaomi.fitness.login.region;

import com.mi.earphone.login.export.RegionManager;
import com.xiaomi.fitness.baseui.ViewModelMembersInjector;
import com.xiaomi.fitness.login.request.RegionRequest;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@dagger.internal.ScopeMetadata
@dagger.internal.QualifierMetadata
@DaggerGenerated
public final class RegionSelectListViewModelProvider implements Factory<RegionSelectListViewModel> {
  public final javax.inject.Provider<RegionSelectModel> regionSelectModelProvider;

  public final javax.inject.Provider<RegionRequest> regionRequestProvider;

  public final javax.inject.Provider<RegionManager> regionManagerProvider;

  public RegionSelectListViewModelProvider(javax.inject.Provider<RegionSelectModel> regionSelectModelProvider,
      javax.inject.Provider<RegionRequest> regionRequestProvider,
      javax.inject.Provider<RegionManager> regionManagerProvider) {
    this.regionSelectModelProvider = regionSelectModelProvider;
    this.regionRequestProvider = regionRequestProvider;
    this.regionManagerProvider = regionManagerProvider;
  }

  @Override
  public RegionSelectListViewModel get() {
    // Constructed with no arguments; none of the three dependencies is present until the following
    // lines run.
    RegionSelectListViewModel instance = newInstance();
    // Uses the same base-model helper that PrivacyViewModelProvider uses, here with a
    // RegionSelectModel.
    ViewModelMembersInjector.injectModel(instance, regionSelectModelProvider.get());
    RegionSelectListViewModel_MembersInjector.injectMRegionRequest(instance, regionRequestProvider.get());
    // This is the last step, so the instance is returned only after all three fields have been
    // set.
    RegionSelectListViewModel_MembersInjector.injectMRegionManager(instance, regionManagerProvider.get());
    return instance;
  }

  public static RegionSelectListViewModelProvider create(
      javax.inject.Provider<RegionSelectModel> regionSelectModelProvider,
      javax.inject.Provider<RegionRequest> regionRequestProvider,
      javax.inject.Provider<RegionManager> regionManagerProvider) {
    return new RegionSelectListViewModelProvider(regionSelectModelProvider, regionRequestProvider, regionManagerProvider);
  }

  public static RegionSelectListViewModel newInstance() {
    return new RegionSelectListViewModel();
  }
}
