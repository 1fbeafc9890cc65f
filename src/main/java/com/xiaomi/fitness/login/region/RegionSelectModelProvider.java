/*
 * Creates a RegionSelectModel with its no-argument constructor and then injects a Repository
 * through ModelMembersInjector.injectRepository. Every get() yields a new model and performs a
 * fresh repository lookup.
 */
package com.xiaomi.fitness.login.region;

import com.xiaomi.fitness.baseui.ModelMembersInjector;
import com.xiaomi.fitness.common.repository.Repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@dagger.internal.ScopeMetadata
@dagger.internal.QualifierMetadata
@DaggerGenerated
public final class RegionSelectModelProvider implements Factory<RegionSelectModel> {
  public final javax.inject.Provider<Repository> repositoryProvider;

  public RegionSelectModelProvider(javax.inject.Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RegionSelectModel get() {
    RegionSelectModel instance = newInstance();
    // The repository is assigned only after construction, so the RegionSelectModel constructor
    // runs without it.
    ModelMembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static RegionSelectModelProvider create(javax.inject.Provider<Repository> repositoryProvider) {
    return new RegionSelectModelProvider(repositoryProvider);
  }

  public static RegionSelectModel newInstance() {
    return new RegionSelectModel();
  }
}
