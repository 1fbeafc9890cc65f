/*
 * Sets the mRegionRequest field of an existing RegionManagerImpl. injectMembers takes a fresh
 * value from the RegionRequest provider on each call. The static injectMRegionRequest only
 * performs the field write, and RegionManagerImplProvider reuses it right after constructing a new
 * instance.
 */
package com.xiaomi.fitness.login.region;

import com.xiaomi.fitness.login.request.RegionRequest;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@dagger.internal.QualifierMetadata
public final class RegionManagerImpl_MembersInjector implements dagger.MembersInjector<RegionManagerImpl> {
  public final javax.inject.Provider<RegionRequest> regionRequestProvider;

  public RegionManagerImpl_MembersInjector(javax.inject.Provider<RegionRequest> regionRequestProvider) {
    this.regionRequestProvider = regionRequestProvider;
  }

  @Override
  public void injectMembers(RegionManagerImpl instance) {
    injectMRegionRequest(instance, regionRequestProvider.get());
  }

  public static dagger.MembersInjector<RegionManagerImpl> create(
      javax.inject.Provider<RegionRequest> regionRequestProvider) {
    return new RegionManagerImpl_MembersInjector(regionRequestProvider);
  }

  @dagger.internal.InjectedFieldSignature("com.xiaomi.fitness.login.region.RegionManagerImpl.mRegionRequest")
  public static void injectMRegionRequest(RegionManagerImpl instance,
      RegionRequest mRegionRequest) {
    // A direct field write with no check, so a null argument is stored as is; the field must stay
    // visible from this package.
    instance.mRegionRequest = mRegionRequest;
  }
}
