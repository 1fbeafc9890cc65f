package com.xiaomi.fitness.login.region;

import com.xiaomi.fitness.baseui.ModelMembersInjector;
import com.xiaomi.fitness.common.repository.Repository;

import j9.e_2;
import j9.h_2;

@j9.s_2
@j9.r_2
@e_2
public final class RegionSelectModelProvider implements h_2<RegionSelectModel> {
  public final oa.c_2<Repository> repositoryProvider;

  public RegionSelectModelProvider(oa.c_2<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RegionSelectModel get() {
    RegionSelectModel instance = newInstance();
    // The repository is set after construction, so the RegionSelectModel constructor cannot use
    // it.
    ModelMembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static RegionSelectModelProvider create(oa.c_2<Repository> repositoryProvider) {
    return new RegionSelectModelProvider(repositoryProvider);
  }

  public static RegionSelectModel newInstance() {
    return new RegionSelectModel();
  }
}
