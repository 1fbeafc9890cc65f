/*
 * Creates FeedbackTypesViewModel instances for the view-model map. get constructs one with the
 * no-argument constructor, then fills three members from the providers held in the fields. The
 * model goes in through the shared ViewModelMembersInjector. The request and the device manager
 * are assigned by the static helpers on FeedbackTypesViewModel_MembersInjector, so each field
 * write is defined once and used by both construction and member injection.
 */
package com.xiaomi.fitness.feedback.bugreport;

import com.mi.earphone.device.manager.export.DeviceManager;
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
public final class FeedbackTypesViewModel_Factory implements Factory<FeedbackTypesViewModel> {
  /**
   * The three providers are read only inside get, once per call, so each new view model asks them
   * again.
   */
  public final Provider<FeedbackModel> feedbackModelProvider;

  public final Provider<FeedbackRequest> feedbackRequestProvider;

  public final Provider<DeviceManager> deviceManagerProvider;

  public FeedbackTypesViewModel_Factory(Provider<FeedbackModel> feedbackModelProvider,
      Provider<FeedbackRequest> feedbackRequestProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    this.feedbackModelProvider = feedbackModelProvider;
    this.feedbackRequestProvider = feedbackRequestProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  @Override
  public FeedbackTypesViewModel get() {
    FeedbackTypesViewModel instance = newInstance();
    // The model is set first through the shared ViewModelMembersInjector, then the request and the device
    // manager. This matches the order used by the members injector.
    ViewModelMembersInjector.injectModel(instance, feedbackModelProvider.get());
    FeedbackTypesViewModel_MembersInjector.injectRequest(instance, feedbackRequestProvider.get());
    FeedbackTypesViewModel_MembersInjector.injectDeviceManager(instance, deviceManagerProvider.get());
    return instance;
  }

  public static FeedbackTypesViewModel_Factory create(
      Provider<FeedbackModel> feedbackModelProvider,
      Provider<FeedbackRequest> feedbackRequestProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    return new FeedbackTypesViewModel_Factory(feedbackModelProvider, feedbackRequestProvider, deviceManagerProvider);
  }

  /**
   * Returns a view model with none of its three members set; a caller that uses it directly must
   * inject them afterwards.
   */
  public static FeedbackTypesViewModel newInstance() {
    return new FeedbackTypesViewModel();
  }
}
