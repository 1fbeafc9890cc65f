package com.xiaomi.fitness.feedback.bugreport;

import com.xiaomi.fitness.baseui.ModelInjector;
import com.xiaomi.fitness.common.repository.Repository;

import j9.e_2;
import j9.r_2;

import app.meta.c_2;

@e_2
@r_2
public final class FeedbackModel_MembersInjector implements f8.g_2<FeedbackModel> {
  public final c_2<Repository> repositoryProvider;

  public FeedbackModel_MembersInjector(c_2<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static f8.g_2<FeedbackModel> create(c_2<Repository> repositoryProvider) {
    return new FeedbackModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void a(FeedbackModel instance) {
    ModelInjector.injectRepository(instance, repositoryProvider.get());
  }
}
