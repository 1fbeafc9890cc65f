/*
 * HistoryDetailModel_Factory builds a HistoryDetailModel for injection. get calls the no-argument
 * constructor, then sets the repository from the provider through ModelMembersInjector. create
 * wraps a provider in a new factory, and newInstance returns a model with no repository set.
 */
package com.xiaomi.fitness.feedback.history;

import com.xiaomi.fitness.baseui.ModelMembersInjector;
import com.xiaomi.fitness.common.repository.Repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryDetailModel_Factory implements Factory<HistoryDetailModel> {
  public final Provider<Repository> repositoryProvider;

  public HistoryDetailModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HistoryDetailModel get() {
    HistoryDetailModel instance = newInstance();
    // The repository is set only after construction, so HistoryDetailModel's constructor and init
    // code cannot use it.
    ModelMembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static HistoryDetailModel_Factory create(Provider<Repository> repositoryProvider) {
    return new HistoryDetailModel_Factory(repositoryProvider);
  }

  public static HistoryDetailModel newInstance() {
    return new HistoryDetailModel();
  }
}
