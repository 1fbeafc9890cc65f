/*
 * Creates FeedbackViewModel instances. get constructs one with the no-argument constructor, sets
 * its model through ViewModelMembersInjector and then its mFeedbackRequest through
 * FeedbackViewModel_MembersInjector. Every call builds a new view model and reads both providers
 * afresh.
 */
package com.xiaomi.fitness.feedback.bugreport;

import com.xiaomi.fitness.baseui.ViewModelMembersInjector;
import com.xiaomi.fitness.feedback.request.FeedbackRequest;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FeedbackViewModel_Factory implements Factory<FeedbackViewModel> {
  public final Provider<FeedbackModel> feedbackModelProvider;

  public final Provider<FeedbackRequest> feedbackRequestProvider;

  public FeedbackViewModel_Factory(Provider<FeedbackModel> feedbackModelProvider,
      Provider<FeedbackRequest> feedbackRequestProvider) {
    this.feedbackModelProvider = feedbackModelProvider;
    this.feedbackRequestProvider = feedbackRequestProvider;
  }

  @Override
  public FeedbackViewModel get() {
    FeedbackViewModel instance = newInstance();
    // Same order as FeedbackViewModel_MembersInjector.injectMembers, model first and request
    // second; keep the two in step if members are added.
    ViewModelMembersInjector.injectModel(instance, feedbackModelProvider.get());
    FeedbackViewModel_MembersInjector.injectMFeedbackRequest(instance, feedbackRequestProvider.get());
    return instance;
  }

  public static FeedbackViewModel_Factory create(Provider<FeedbackModel> feedbackModelProvider,
      Provider<FeedbackRequest> feedbackRequestProvider) {
    return new FeedbackViewModel_Factory(feedbackModelProvider, feedbackRequestProvider);
  }

  /**
   * Returns a bare view model with neither the model nor the request set.
   */
  public static FeedbackViewModel newInstance() {
    return new FeedbackViewModel();
  }
}
