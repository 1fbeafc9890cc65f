/*
 * Injects the two members of an existing FeedbackViewModel: the model through
 * ViewModelMembersInjector and the request through injectMFeedbackRequest, a direct write to the
 * mFeedbackRequest field. FeedbackViewModel_Factory.get uses the same static helper after
 * construction, so both paths write the field identically.
 */
package com.xiaomi.fitness.feedback.bugreport;

import com.xiaomi.fitness.baseui.ViewModelMembersInjector;
import com.xiaomi.fitness.feedback.request.FeedbackRequest;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FeedbackViewModel_MembersInjector implements dagger.MembersInjector<FeedbackViewModel> {
  public final Provider<FeedbackModel> feedbackModelProvider;

  public final Provider<FeedbackRequest> feedbackRequestProvider;

  public FeedbackViewModel_MembersInjector(Provider<FeedbackModel> feedbackModelProvider,
      Provider<FeedbackRequest> feedbackRequestProvider) {
    this.feedbackModelProvider = feedbackModelProvider;
    this.feedbackRequestProvider = feedbackRequestProvider;
  }

  public static dagger.MembersInjector<FeedbackViewModel> create(Provider<FeedbackModel> feedbackModelProvider,
      Provider<FeedbackRequest> feedbackRequestProvider) {
    return new FeedbackViewModel_MembersInjector(feedbackModelProvider, feedbackRequestProvider);
  }

  @Override
  public void injectMembers(FeedbackViewModel instance) {
    ViewModelMembersInjector.injectModel(instance, feedbackModelProvider.get());
    // Providers are read on each injectMembers call; calling it twice overwrites both members with
    // whatever the providers return then.
    injectMFeedbackRequest(instance, feedbackRequestProvider.get());
  }

  /**
   * The annotation string must name the same field that the assignment below writes; rename both
   * together.
   */
  @dagger.internal.InjectedFieldSignature("com.xiaomi.fitness.feedback.bugreport.FeedbackViewModel.mFeedbackRequest")
  public static void injectMFeedbackRequest(FeedbackViewModel instance,
      FeedbackRequest mFeedbackRequest) {
    instance.mFeedbackRequest = mFeedbackRequest;
  }
}
