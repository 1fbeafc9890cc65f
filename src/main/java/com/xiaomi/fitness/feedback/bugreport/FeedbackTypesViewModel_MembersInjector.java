/*
 * Fills the three injected members of an already constructed FeedbackTypesViewModel. injectMembers
 * pulls the model, the request and the device manager from its providers and writes them in that
 * order. injectRequest and injectDeviceManager are plain static field writes that
 * FeedbackTypesViewModel_Factory also calls, so the request and deviceManager fields must stay
 * reachable from this package.
 */
package com.xiaomi.fitness.feedback.bugreport;

import com.mi.earphone.device.manager.export.DeviceManager;
import com.xiaomi.fitness.baseui.ViewModelMembersInjector;
import com.xiaomi.fitness.feedback.request.FeedbackRequest;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FeedbackTypesViewModel_MembersInjector implements dagger.MembersInjector<FeedbackTypesViewModel> {
  public final Provider<FeedbackModel> feedbackModelProvider;

  public final Provider<FeedbackRequest> feedbackRequestProvider;

  public final Provider<DeviceManager> deviceManagerProvider;

  public FeedbackTypesViewModel_MembersInjector(Provider<FeedbackModel> feedbackModelProvider,
      Provider<FeedbackRequest> feedbackRequestProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    this.feedbackModelProvider = feedbackModelProvider;
    this.feedbackRequestProvider = feedbackRequestProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  public static dagger.MembersInjector<FeedbackTypesViewModel> create(
      Provider<FeedbackModel> feedbackModelProvider,
      Provider<FeedbackRequest> feedbackRequestProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    return new FeedbackTypesViewModel_MembersInjector(feedbackModelProvider, feedbackRequestProvider, deviceManagerProvider);
  }

  @Override
  public void injectMembers(FeedbackTypesViewModel instance) {
    // The model goes through the shared ViewModelMembersInjector rather than a local helper,
    // matching FeedbackTypesViewModel_Factory.get so both paths set members the same way.
    ViewModelMembersInjector.injectModel(instance, feedbackModelProvider.get());
    // Each provider is read on every injectMembers call, so a second call replaces all three
    // members with whatever the providers return at that time.
    injectRequest(instance, feedbackRequestProvider.get());
    injectDeviceManager(instance, deviceManagerProvider.get());
  }

  /**
   * The annotation names the target field; if the field is renamed, this string and the assignment
   * below must change together.
   */
  @dagger.internal.InjectedFieldSignature("com.xiaomi.fitness.feedback.bugreport.FeedbackTypesViewModel.request")
  public static void injectRequest(FeedbackTypesViewModel instance, FeedbackRequest request) {
    instance.request = request;
  }

  /**
   * Like injectRequest, this is a bare assignment with no null check, so a null from the provider
   * is stored as is.
   */
  @dagger.internal.InjectedFieldSignature("com.xiaomi.fitness.feedback.bugreport.FeedbackTypesViewModel.deviceManager")
  public static void injectDeviceManager(FeedbackTypesViewModel instance, DeviceManager deviceManager) {
    instance.deviceManager = deviceManager;
  }
}
