/*
 * HistoryViewModel_Factory builds a HistoryViewModel. get calls the no-argument constructor, then
 * sets a HistoryModel from the provider through ViewModelMembersInjector.injectModel. create wraps
 * a provider, and newInstance returns a view model with no model set.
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
public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  public final Provider<HistoryModel> mModelProvider;

  public HistoryViewModel_Factory(Provider<HistoryModel> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  @Override
  public HistoryViewModel get() {
    HistoryViewModel instance = newInstance();
    // The model is injected after construction, so the view model's constructor and init blocks
    // cannot reach it.
    ViewModelMembersInjector.injectModel(instance, mModelProvider.get());
    return instance;
  }

  public static HistoryViewModel_Factory create(Provider<HistoryModel> mModelProvider) {
    return new HistoryViewModel_Factory(mModelProvider);
  }

  public static HistoryViewModel newInstance() {
    return new HistoryViewModel();
  }
}
