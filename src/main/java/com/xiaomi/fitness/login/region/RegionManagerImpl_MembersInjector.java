package com.xiaomi.fitness.login.region;

import com.xiaomi.fitness.login.request.RegionRequest;

import j9.e_2;

@e_2
@j9.r_2
public final class RegionManagerImpl_MembersInjector implements f8.g_2<RegionManagerImpl> {
  public final oa.c_2<RegionRequest> regionRequestProvider;

  public RegionManagerImpl_MembersInjector(oa.c_2<RegionRequest> regionRequestProvider) {
    this.regionRequestProvider = regionRequestProvider;
  }

  @Override
  public void a(RegionManagerImpl instance) {
    // Asks the provider for a RegionRequest on every call and sets it on the given instance.
    injectMRegionRequest(instance, regionRequestProvider.get());
  }

  public static f8.g_2<RegionManagerImpl> create(
      oa.c_2<RegionRequest> regionRequestProvider) {
    return new RegionManagerImpl_MembersInjector(regionRequestProvider);
  }

  /**
   * Writes the field directly, so mRegionRequest must stay non-private in RegionManagerImpl and
   * keep the name recorded in the annotation string.
   */
  @j9.j_2("com.xiaomi.fitness.login.region.RegionManagerImpl.mRegionRequest")
  public static void injectMRegionRequest(RegionManagerImpl instance,
      RegionRequest mRegionRequest) {
    instance.mRegionRequest = mRegionRequest;
  }
}
