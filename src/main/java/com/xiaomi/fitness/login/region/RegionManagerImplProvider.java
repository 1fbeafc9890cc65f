package com.xiaomi.fitness.login.region;

import com.xiaomi.fitness.login.request.RegionRequest;

import j9.e_2;
import j9.h_2;

/**
 * Singleton scope is declared only through the annotation string; get() itself builds a new
 * RegionManagerImpl on each call and keeps none.
 */
@j9.s_2("javax.inject.Singleton")
@j9.r_2
@e_2
public final class RegionManagerImplProvider implements h_2<RegionManagerImpl> {
  public final oa.c_2<RegionRequest> regionRequestProvider;

  public RegionManagerImplProvider(oa.c_2<RegionRequest> regionRequestProvider) {
    this.regionRequestProvider = regionRequestProvider;
  }

  @Override
  public RegionManagerImpl get() {
    RegionManagerImpl instance = newInstance();
    // The request is set after construction, so RegionManagerImpl's constructor cannot use
    // mRegionRequest.
    RegionManagerImpl_MembersInjector.injectMRegionRequest(instance, regionRequestProvider.get());
    return instance;
  }

  public static RegionManagerImplProvider create(oa.c_2<RegionRequest> regionRequestProvider) {
    return new RegionManagerImplProvider(regionRequestProvider);
  }

  public static RegionManagerImpl newInstance() {
    return new RegionManagerImpl();
  }
}
