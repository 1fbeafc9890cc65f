package com.xiaomi.fitness.login.region;

import com.mi.earphone.login.export.RegionManager;
import com.xiaomi.fitness.baseui.ViewModelMembersInjector;
import com.xiaomi.fitness.login.request.RegionRequest;

import j9.e_2;

@e_2
@j9.r_2
public final class RegionSelectListViewModel_MembersInjector implements f8.g_2<RegionSelectListViewModel> {
  public final oa.c_2<RegionSelectModel> regionSelectModelProvider;

  public final oa.c_2<RegionRequest> regionRequestProvider;

  public final oa.c_2<RegionManager> regionManagerProvider;

  public RegionSelectListViewModel_MembersInjector(
      oa.c_2<RegionSelectModel> regionSelectModelProvider,
      oa.c_2<RegionRequest> regionRequestProvider,
      oa.c_2<RegionManager> regionManagerProvider) {
    this.regionSelectModelProvider = regionSelectModelProvider;
    this.regionRequestProvider = regionRequestProvider;
    this.regionManagerProvider = regionManagerProvider;
  }

  @Override
  public void a(RegionSelectListViewModel instance) {
    // Same order as RegionSelectListViewModelProvider.get(): model, then request, then manager.
    // Keep both in step when members change.
    ViewModelMembersInjector.injectModel(instance, regionSelectModelProvider.get());
    injectMRegionRequest(instance, regionRequestProvider.get());
    injectMRegionManager(instance, regionManagerProvider.get());
  }

  public static f8.g_2<RegionSelectListViewModel> create(
      oa.c_2<RegionSelectModel> regionSelectModelProvider,
      oa.c_2<RegionRequest> regionRequestProvider,
      oa.c_2<RegionManager> regionManagerProvider) {
    return new RegionSelectListViewModel_MembersInjector(regionSelectModelProvider, regionRequestProvider, regionManagerProvider);
  }

  /**
   * Writes fields directly, so mRegionRequest and mRegionManager must stay non-private in
   * RegionSelectListViewModel and keep the names given in these annotation strings.
   */
  @j9.j_2("com.xiaomi.fitness.login.region.RegionSelectListViewModel.mRegionRequest")
  public static void injectMRegionRequest(RegionSelectListViewModel instance,
      RegionRequest mRegionRequest) {
    instance.mRegionRequest = mRegionRequest;
  }

  @j9.j_2("com.xiaomi.fitness.login.region.RegionSelectListViewModel.mRegionManager")
  public static void injectMRegionManager(RegionSelectListViewModel instance,
      RegionManager mRegionManager) {
    instance.mRegionManager = mRegionManager;
  }
}
