/*
 * Injects a Repository into an existing RegionSelectModel through
 * ModelMembersInjector.injectRepository. This is the same step that RegionSelectModelProvider
 * performs after construction. The repository provider is queried on every injectMembers call.
 */
package com.xiaomi.fitness.login.region;

import com.xiaomi.fitness.baseui.ModelMembersInjector;
import com.xiaomi.fitness.common.repository.Repository;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@dagger.internal.QualifierMetadata
public final class RegionSelectModel_MembersInjector implements dagger.MembersInjector<RegionSelectModel> {
  public final javax.inject.Provider<Repository> repositoryProvider;

  public RegionSelectModel_MembersInjector(javax.inject.Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(RegionSelectModel instance) {
    ModelMembersInjector.injectRepository(instance, repositoryProvider.get());
  }

  public static dagger.MembersInjector<RegionSelectModel> create(javax.inject.Provider<Repository> repositoryProvider) {
    return new RegionSelectModel_MembersInjector(repositoryProvider);
  }
}
