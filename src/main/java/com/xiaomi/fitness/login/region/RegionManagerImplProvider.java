/*
 * Factory for RegionManagerImpl that carries Singleton scope metadata. get() constructs an
 * instance and then sets its mRegionRequest field through RegionManagerImpl_MembersInjector, using
 * a value from the RegionRequest provider. The factory itself returns a new object on each call.
 */
package com.xiaomi.fitness.login.region;

import com.xiaomi.fitness.login.request.RegionRequest;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@dagger.internal.ScopeMetadata("javax.inject.Singleton")
@dagger.internal.QualifierMetadata
@DaggerGenerated
public final class RegionManagerImplProvider implements Factory<RegionManagerImpl> {
  public final javax.inject.Provider<RegionRequest> regionRequestProvider;

  public RegionManagerImplProvider(javax.inject.Provider<RegionRequest> regionRequestProvider) {
    this.regionRequestProvider = regionRequestProvider;
  }

  @Override
  public RegionManagerImpl get() {
    RegionManagerImpl instance = newInstance();
    // Field injection happens after construction, so mRegionRequest is unset while the
    // RegionManagerImpl constructor runs.
    RegionManagerImpl_MembersInjector.injectMRegionRequest(instance, regionRequestProvider.get());
    return instance;
  }

  public static RegionManagerImplProvider create(javax.inject.Provider<RegionRequest> regionRequestProvider) {
    return new RegionManagerImplProvider(regionRequestProvider);
  }

  public static RegionManagerImpl newInstance() {
    return new RegionManagerImpl();
  }
}
