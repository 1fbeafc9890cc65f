package com.xiaomi.fitness.feedback.bugreport;

import com.xiaomi.fitness.baseui.ViewModelInjector;
import com.xiaomi.fitness.feedback.request.FeedbackRequest;

import j9.e_2;
import j9.r_2;

import app.meta.c_2;

@e_2
@r_2
public final class FeedbackViewModel_MembersInjector implements f8.g_2<FeedbackViewModel> {
  public final c_2<FeedbackModel> feedbackModelProvider;

  public final c_2<FeedbackRequest> feedbackRequestProvider;

  public FeedbackViewModel_MembersInjector(c_2<FeedbackModel> feedbackModelProvider,
      c_2<FeedbackRequest> feedbackRequestProvider) {
    this.feedbackModelProvider = feedbackModelProvider;
    this.feedbackRequestProvider = feedbackRequestProvider;
  }

  public static f8.g_2<FeedbackViewModel> create(c_2<FeedbackModel> feedbackModelProvider,
      c_2<FeedbackRequest> feedbackRequestProvider) {
    return new FeedbackViewModel_MembersInjector(feedbackModelProvider, feedbackRequestProvider);
  }

  @Override
  public void a(FeedbackViewModel instance) {
    ViewModelInjector.injectModel(instance, feedbackModelProvider.get());
    injectMFeedbackRequest(instance, feedbackRequestProvider.get());
  }

  /**
   * The string names the field that is written. Keep it in sync if mFeedbackRequest is renamed.
   */
  @j9.j_2("com.xiaomi.fitness.feedback.bugreport.FeedbackViewModel.mFeedbackRequest")
  public static void injectMFeedbackRequest(FeedbackViewModel instance,
      FeedbackRequest mFeedbackRequest) {
    // A direct field assignment, so mFeedbackRequest must stay accessible from this package.
    instance.mFeedbackRequest = mFeedbackRequest;
  }
}
