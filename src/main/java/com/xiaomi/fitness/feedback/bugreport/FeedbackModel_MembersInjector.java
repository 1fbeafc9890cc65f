package com.xiaomi.fitness.feedback.bugreport;

import com.xiaomi.fitness.baseui.ModelInjector;
import com.xiaomi.fitness.common.repository.Repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import app.meta.c_2;

@DaggerGenerated
@QualifierMetadata
public final class FeedbackModel_MembersInjector implements dagger.MembersInjector<FeedbackModel> {
  public final c_2<Repository> repositoryProvider;

  public FeedbackModel_MembersInjector(c_2<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static dagger.MembersInjector<FeedbackModel> create(c_2<Repository> repositoryProvider) {
    return new FeedbackModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void a(FeedbackModel instance) {
    ModelInjector.injectRepository(instance, repositoryProvider.get());
  }
}
