/*
 * HistoryDetailViewModel_Factory builds a HistoryDetailViewModel. get calls the no-argument
 * constructor, then gives it a HistoryDetailModel from the provider through
 * ViewModelMembersInjector.injectModel. create wraps a provider in a factory, and newInstance
 * returns a view model with no model.
 */
package com.xiaomi.fitness.feedback.history;

import com.xiaomi.fitness.baseui.ViewModelMembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryDetailViewModel_Factory implements Factory<HistoryDetailViewModel> {
  public final Provider<HistoryDetailModel> mModelProvider;

  public HistoryDetailViewModel_Factory(Provider<HistoryDetailModel> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  @Override
  public HistoryDetailViewModel get() {
    HistoryDetailViewModel instance = newInstance();
    // The model arrives only after construction, so it is not available in the view model's
    // constructor or init blocks.
    ViewModelMembersInjector.injectModel(instance, mModelProvider.get());
    return instance;
  }

  public static HistoryDetailViewModel_Factory create(Provider<HistoryDetailModel> mModelProvider) {
    return new HistoryDetailViewModel_Factory(mModelProvider);
  }

  public static HistoryDetailViewModel newInstance() {
    return new HistoryDetailViewModel();
  }
}
