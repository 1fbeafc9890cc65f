package com.xiaomi.fitness.feedback.bugreport;

import com.xiaomi.fitness.baseui.ViewModelInjector;
import com.xiaomi.fitness.feedback.request.FeedbackRequest;

import j9.e_2;
import j9.h_2;
import j9.r_2;
import j9.s_2;

import app.meta.c_2;

@e_2
@r_2
@s_2
public final class FeedbackViewModel_Factory implements h_2<FeedbackViewModel> {
  public final c_2<FeedbackModel> feedbackModelProvider;

  public final c_2<FeedbackRequest> feedbackRequestProvider;

  public FeedbackViewModel_Factory(c_2<FeedbackModel> feedbackModelProvider,
      c_2<FeedbackRequest> feedbackRequestProvider) {
    this.feedbackModelProvider = feedbackModelProvider;
    this.feedbackRequestProvider = feedbackRequestProvider;
  }

  @Override
  public FeedbackViewModel get() {
    FeedbackViewModel instance = newInstance();
    // The model is injected before mFeedbackRequest, the same order used by
    // FeedbackViewModel_MembersInjector.a.
    ViewModelInjector.injectModel(instance, feedbackModelProvider.get());
    // The members injector's setter is reused, so the field write is defined in one place.
    FeedbackViewModel_MembersInjector.injectMFeedbackRequest(instance, feedbackRequestProvider.get());
    return instance;
  }

  public static FeedbackViewModel_Factory create(c_2<FeedbackModel> feedbackModelProvider,
      c_2<FeedbackRequest> feedbackRequestProvider) {
    return new FeedbackViewModel_Factory(feedbackModelProvider, feedbackRequestProvider);
  }

  public static FeedbackViewModel newInstance() {
    return new FeedbackViewModel();
  }
}
