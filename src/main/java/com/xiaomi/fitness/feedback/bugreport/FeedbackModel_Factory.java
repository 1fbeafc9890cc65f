/*
 * Builds FeedbackModel instances: get constructs a fresh model with the no-argument constructor,
 * then sets its repository from the provider through ModelMembersInjector. Every get call makes a
 * new model and asks the provider again, while newInstance alone returns a model with no
 * repository set.
 */
package com.xiaomi.fitness.feedback.bugreport;

import com.xiaomi.fitness.baseui.ModelMembersInjector;
import com.xiaomi.fitness.common.repository.Repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FeedbackModel_Factory implements Factory<FeedbackModel> {
  public final Provider<Repository> repositoryProvider;

  public FeedbackModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FeedbackModel get() {
    FeedbackModel instance = newInstance();
    ModelMembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static FeedbackModel_Factory create(Provider<Repository> repositoryProvider) {
    return new FeedbackModel_Factory(repositoryProvider);
  }

  public static FeedbackModel newInstance() {
    return new FeedbackModel();
  }
}
