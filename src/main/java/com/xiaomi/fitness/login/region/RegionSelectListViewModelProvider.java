package com.xiaomi.fitness.login.region;

import com.mi.earphone.login.export.RegionManager;
import com.xiaomi.fitness.baseui.ViewModelMembersInjector;
import com.xiaomi.fitness.login.request.RegionRequest;

import j9.e_2;
import j9.h_2;

@j9.s_2
@j9.r_2
@e_2
public final class RegionSelectListViewModelProvider implements h_2<RegionSelectListViewModel> {
  public final oa.c_2<RegionSelectModel> regionSelectModelProvider;

  public final oa.c_2<RegionRequest> regionRequestProvider;

  public final oa.c_2<RegionManager> regionManagerProvider;

  public RegionSelectListViewModelProvider(oa.c_2<RegionSelectModel> regionSelectModelProvider,
      oa.c_2<RegionRequest> regionRequestProvider,
      oa.c_2<RegionManager> regionManagerProvider) {
    this.regionSelectModelProvider = regionSelectModelProvider;
    this.regionRequestProvider = regionRequestProvider;
    this.regionManagerProvider = regionManagerProvider;
  }

  @Override
  public RegionSelectListViewModel get() {
    // Members are set after construction in this order: model, then request, then manager. The
    // RegionSelectListViewModel constructor sees none of them.
    RegionSelectListViewModel instance = newInstance();
    // Keep this order in step with RegionSelectListViewModel_MembersInjector.a() when members are
    // added or removed.
    ViewModelMembersInjector.injectModel(instance, regionSelectModelProvider.get());
    RegionSelectListViewModel_MembersInjector.injectMRegionRequest(instance, regionRequestProvider.get());
    RegionSelectListViewModel_MembersInjector.injectMRegionManager(instance, regionManagerProvider.get());
    return instance;
  }

  public static RegionSelectListViewModelProvider create(
      oa.c_2<RegionSelectModel> regionSelectModelProvider,
      oa.c_2<RegionRequest> regionRequestProvider,
      oa.c_2<RegionManager> regionManagerProvider) {
    return new RegionSelectListViewModelProvider(regionSelectModelProvider, regionRequestProvider, regionManagerProvider);
  }

  public static RegionSelectListViewModel newInstance() {
    return new RegionSelectListViewModel();
  }
}
