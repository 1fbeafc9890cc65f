/*
 * Static setters that each write one dependency, a RegionByIpRequest or a RegionManager, straight
 * into the matching RegionViewModel field. Each call overwrites whatever the field held before.
 */
package com.xiaomi.fitness.login.region;

import com.mi.earphone.login.export.RegionManager;
import com.xiaomi.fitness.login.request.RegionByIpRequest;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class RegionViewModel_MembersInjector {
  @InjectedFieldSignature("com.xiaomi.fitness.login.region.RegionViewModel.mRegionByIpRequest")
  public static void injectRegionByIpRequest(RegionViewModel instance, RegionByIpRequest mRegionByIpRequest) {
    instance.mRegionByIpRequest = mRegionByIpRequest;
  }

  @InjectedFieldSignature("com.xiaomi.fitness.login.region.RegionViewModel.mRegionManager")
  public static void injectRegionManager(RegionViewModel instance, RegionManager mRegionManager) {
    instance.mRegionManager = mRegionManager;
  }
}
