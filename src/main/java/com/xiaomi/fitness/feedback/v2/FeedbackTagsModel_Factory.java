/*
 * FeedbackTagsModel_Factory builds a FeedbackTagsModel. get calls the no-argument constructor,
 * sets the repository through ModelMembersInjector, then sets mRequest through
 * FeedbackTagsModel_MembersInjector.injectMRequest. Both values come from the providers held here.
 * create wraps two providers in a new factory, and newInstance returns a model with neither field
 * set.
 */
package com.xiaomi.fitness.feedback.v2;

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
public final class FeedbackTagsModel_Factory implements Factory<FeedbackTagsModel> {
  public final Provider<Repository> repositoryProvider;

  public final Provider<FeedbackRequest> mRequestProvider;

  public FeedbackTagsModel_Factory(Provider<Repository> repositoryProvider,
      Provider<FeedbackRequest> mRequestProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mRequestProvider = mRequestProvider;
  }

  @Override
  public FeedbackTagsModel get() {
    FeedbackTagsModel instance = newInstance();
    ModelMembersInjector.injectRepository(instance, repositoryProvider.get());
    // The request is written straight into the field after construction, so FeedbackTagsModel
    // cannot use mRequest inside its constructor.
    FeedbackTagsModel_MembersInjector.injectMRequest(instance, mRequestProvider.get());
    return instance;
  }

  public static FeedbackTagsModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<FeedbackRequest> mRequestProvider) {
    return new FeedbackTagsModel_Factory(repositoryProvider, mRequestProvider);
  }

  public static FeedbackTagsModel newInstance() {
    return new FeedbackTagsModel();
  }
}
