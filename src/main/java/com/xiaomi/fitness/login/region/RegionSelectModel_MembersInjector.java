package com.xiaomi.fitness.login.region;

import com.xiaomi.fitness.baseui.ModelMembersInjector;
import com.xiaomi.fitness.common.repository.Repository;

import j9.e_2;

@e_2
@j9.r_2
public final class RegionSelectModel_MembersInjector implements f8.g_2<RegionSelectModel> {
  public final oa.c_2<Repository> repositoryProvider;

  public RegionSelectModel_MembersInjector(oa.c_2<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void a(RegionSelectModel instance) {
    // Asks the provider for a Repository on every call and sets it on the given model.
    ModelMembersInjector.injectRepository(instance, repositoryProvider.get());
  }

  public static f8.g_2<RegionSelectModel> create(oa.c_2<Repository> repositoryProvider) {
    return new RegionSelectModel_MembersInjector(repositoryProvider);
  }
}
