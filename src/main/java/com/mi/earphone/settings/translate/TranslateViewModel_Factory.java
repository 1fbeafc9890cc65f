/*
 * Builds TranslateViewModel instances for dependency injection. get creates the view model through
 * its no-argument constructor, takes a TranslateModel from the provider and passes it to
 * ViewModelMembersInjector.injectModel before returning it. create wraps a provider in a new
 * factory, and newInstance builds an instance with no injection at all.
 */
package com.mi.earphone.settings.translate;

import com.xiaomi.fitness.baseui.ViewModelMembersInjector;
import com.mi.earphone.settings.ui.translate.TranslateModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TranslateViewModel_Factory implements Factory<TranslateViewModel> {
  public final Provider<TranslateModel> mModelProvider;

  public TranslateViewModel_Factory(Provider<TranslateModel> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  @Override
  public TranslateViewModel get() {
    TranslateViewModel instance = newInstance();
    // The model is set only after construction, so code in the view model's constructor cannot use
    // it yet.
    ViewModelMembersInjector.injectModel(instance, mModelProvider.get());
    return instance;
  }

  public static TranslateViewModel_Factory create(Provider<TranslateModel> mModelProvider) {
    return new TranslateViewModel_Factory(mModelProvider);
  }

  public static TranslateViewModel newInstance() {
    return new TranslateViewModel();
  }
}
