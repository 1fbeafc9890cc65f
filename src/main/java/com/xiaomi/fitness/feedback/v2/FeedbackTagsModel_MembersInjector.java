/*
 * FeedbackTagsModel_MembersInjector fills the injected fields of an existing FeedbackTagsModel.
 * injectMembers sets the repository through ModelMembersInjector first, then sets mRequest.
 * FeedbackTagsModel_Factory reuses the static injectMRequest after building a model, so both paths
 * leave the same two fields set in the same order.
 */
package com.xiaomi.fitness.feedback.v2;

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
public final class FeedbackTagsModel_MembersInjector implements MembersInjector<FeedbackTagsModel> {
  public final Provider<Repository> repositoryProvider;

  public final Provider<FeedbackRequest> mRequestProvider;

  public FeedbackTagsModel_MembersInjector(Provider<Repository> repositoryProvider,
      Provider<FeedbackRequest> mRequestProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mRequestProvider = mRequestProvider;
  }

  public static MembersInjector<FeedbackTagsModel> create(Provider<Repository> repositoryProvider,
      Provider<FeedbackRequest> mRequestProvider) {
    return new FeedbackTagsModel_MembersInjector(repositoryProvider, mRequestProvider);
  }

  @Override
  public void injectMembers(FeedbackTagsModel instance) {
    // Each call reads both providers again, so a second injectMembers on the same model overwrites
    // both fields.
    ModelMembersInjector.injectRepository(instance, repositoryProvider.get());
    injectMRequest(instance, mRequestProvider.get());
  }

  /**
   * The annotation names the field written here. The assignment is direct with no null check, so
   * the field must stay reachable from this package.
   */
  @InjectedFieldSignature("com.xiaomi.fitness.feedback.v2.FeedbackTagsModel.mRequest")
  public static void injectMRequest(FeedbackTagsModel instance, FeedbackRequest mRequest) {
    instance.mRequest = mRequest;
  }
}
