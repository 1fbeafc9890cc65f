package com.xiaomi.fitness.login.region;

import dagger.internal.DaggerGenerated;

/**
 * Creates RegionViewModel; the graph sets its members afterwards through
 * RegionViewModel_MembersInjector.
 */
@DaggerGenerated
public final class RegionViewModelFactory {
  public static RegionViewModel newInstance() {
    return new RegionViewModel();
  }
}
