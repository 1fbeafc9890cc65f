/*
 * Builds FeedbackTypesV2ViewModel for the dependency graph. create wraps a provider of
 * FeedbackTagsModel, and each get call constructs a fresh view model through newInstance and then
 * hands it a model. newInstance alone returns a view model whose model is not yet set.
 */
package com.xiaomi.fitness.feedback.v2;

import com.xiaomi.fitness.baseui.ViewModelMembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedbackTypesV2ViewModel_Factory implements Factory<FeedbackTypesV2ViewModel> {
  public final Provider<FeedbackTagsModel> mModelProvider;

  public FeedbackTypesV2ViewModel_Factory(Provider<FeedbackTagsModel> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  @Override
  public FeedbackTypesV2ViewModel get() {
    FeedbackTypesV2ViewModel instance = newInstance();
    // The model is set only after the constructor has returned, so the view model's constructor
    // cannot use it.
    ViewModelMembersInjector.injectModel(instance, mModelProvider.get());
    return instance;
  }

  public static FeedbackTypesV2ViewModel_Factory create(Provider<FeedbackTagsModel> mModelProvider) {
    return new FeedbackTypesV2ViewModel_Factory(mModelProvider);
  }

  public static FeedbackTypesV2ViewModel newInstance() {
    return new FeedbackTypesV2ViewModel();
  }
}
