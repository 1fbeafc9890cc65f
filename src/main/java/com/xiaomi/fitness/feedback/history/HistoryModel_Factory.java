/*
 * HistoryModel_Factory builds a HistoryModel with two members set after the no-argument
 * constructor. The repository is set through the shared ModelMembersInjector, and mRequest is set
 * through HistoryModel_MembersInjector.injectMRequest. Both values come from providers given to
 * create or the constructor. This is the same order that
 * HistoryModel_MembersInjector.injectMembers uses.
 */
package com.xiaomi.fitness.feedback.history;

import com.xiaomi.fitness.baseui.ModelMembersInjector;
import com.xiaomi.fitness.common.repository.Repository;
import com.xiaomi.fitness.feedback.request.FeedbackRequest;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryModel_Factory implements Factory<HistoryModel> {
  public final Provider<Repository> repositoryProvider;

  public final Provider<FeedbackRequest> mRequestProvider;

  public HistoryModel_Factory(Provider<Repository> repositoryProvider,
      Provider<FeedbackRequest> mRequestProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mRequestProvider = mRequestProvider;
  }

  @Override
  public HistoryModel get() {
    HistoryModel instance = newInstance();
    ModelMembersInjector.injectRepository(instance, repositoryProvider.get());
    // injectMRequest assigns the field directly, so mRequest has to stay reachable from this
    // package. Like the repository, it is absent during HistoryModel's construction.
    HistoryModel_MembersInjector.injectMRequest(instance, mRequestProvider.get());
    return instance;
  }

  public static HistoryModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<FeedbackRequest> mRequestProvider) {
    return new HistoryModel_Factory(repositoryProvider, mRequestProvider);
  }

  public static HistoryModel newInstance() {
    return new HistoryModel();
  }
}
