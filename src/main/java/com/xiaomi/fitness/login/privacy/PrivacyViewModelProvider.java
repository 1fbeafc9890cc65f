/*
 * Builds PrivacyViewModel with its no-argument constructor and then sets its model through
 * ViewModelMembersInjector, using a LoginModel taken from the provider. Every get() creates a new
 * view model and asks the provider again.
 */
package com.xiaomi.fitness.login.privacy;

import com.xiaomi.fitness.baseui.ViewModelMembersInjector;
import com.xiaomi.fitness.login.LoginModel;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@dagger.internal.DaggerGenerated
public final class PrivacyViewModelProvider implements Factory<PrivacyViewModel> {
  public final javax.inject.Provider<LoginModel> loginModelProvider;

  public PrivacyViewModelProvider(javax.inject.Provider<LoginModel> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public PrivacyViewModel get() {
    PrivacyViewModel instance = newInstance();
    // The model is set only after the constructor returns, so code in the constructor cannot rely
    // on it.
    ViewModelMembersInjector.injectModel(instance, loginModelProvider.get());
    return instance;
  }

  public static PrivacyViewModelProvider create(javax.inject.Provider<LoginModel> loginModelProvider) {
    return new PrivacyViewModelProvider(loginModelProvider);
  }

  public static PrivacyViewModel newInstance() {
    return new PrivacyViewModel();
  }
}
