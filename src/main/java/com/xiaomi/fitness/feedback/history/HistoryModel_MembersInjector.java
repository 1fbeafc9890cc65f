/*
 * HistoryModel_MembersInjector fills the injected fields of an existing HistoryModel.
 * injectMembers first sets the repository through ModelMembersInjector, then sets mRequest through
 * injectMRequest. HistoryModel_Factory calls the static injectMRequest right after building the
 * model, so both paths end with the same two fields set in the same order.
 */
package com.xiaomi.fitness.feedback.history;

import com.xiaomi.fitness.baseui.ModelMembersInjector;
import com.xiaomi.fitness.common.repository.Repository;
import com.xiaomi.fitness.feedback.request.FeedbackRequest;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class HistoryModel_MembersInjector implements MembersInjector<HistoryModel> {
  public final Provider<Repository> repositoryProvider;

  public final Provider<FeedbackRequest> mRequestProvider;

  public HistoryModel_MembersInjector(Provider<Repository> repositoryProvider,
      Provider<FeedbackRequest> mRequestProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mRequestProvider = mRequestProvider;
  }

  public static MembersInjector<HistoryModel> create(Provider<Repository> repositoryProvider,
      Provider<FeedbackRequest> mRequestProvider) {
    return new HistoryModel_MembersInjector(repositoryProvider, mRequestProvider);
  }

  @Override
  public void injectMembers(HistoryModel instance) {
    // Each call asks both providers again, so running injectMembers twice on one model replaces
    // both fields with what the providers return then.
    ModelMembersInjector.injectRepository(instance, repositoryProvider.get());
    injectMRequest(instance, mRequestProvider.get());
  }

  /**
   * The signature names the field this method writes; it assigns instance.mRequest directly with
   * no check for null.
   */
  @InjectedFieldSignature("com.xiaomi.fitness.feedback.history.HistoryModel.mRequest")
  public static void injectMRequest(HistoryModel instance, FeedbackRequest mRequest) {
    instance.mRequest = mRequest;
  }
}
