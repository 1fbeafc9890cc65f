/*
 * Sets the repository on an existing FeedbackModel with the same
 * ModelMembersInjector.injectRepository call that FeedbackModel_Factory.get makes after
 * construction, so both paths leave the model in the same state.
 */
package com.xiaomi.fitness.feedback.bugreport;

import com.xiaomi.fitness.baseui.ModelMembersInjector;
import com.xiaomi.fitness.common.repository.Repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FeedbackModel_MembersInjector implements dagger.MembersInjector<FeedbackModel> {
  public final Provider<Repository> repositoryProvider;

  public FeedbackModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static dagger.MembersInjector<FeedbackModel> create(Provider<Repository> repositoryProvider) {
    return new FeedbackModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(FeedbackModel instance) {
    // The provider is queried on each call, so injecting the same model twice overwrites the
    // repository with whatever the provider returns then.
    ModelMembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
