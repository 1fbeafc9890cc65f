/*
 * Injects a LoginModel into a PrivacyViewModel that has already been constructed. It uses the same
 * ViewModelMembersInjector.injectModel step that PrivacyViewModelProvider runs after construction.
 * Each injectMembers call fetches the model from the provider again.
 */
package com.xiaomi.fitness.login.privacy;

import com.xiaomi.fitness.baseui.ViewModelMembersInjector;
import com.xiaomi.fitness.login.LoginModel;

import dagger.internal.QualifierMetadata;

@QualifierMetadata
@dagger.internal.DaggerGenerated
public final class PrivacyViewModel_MembersInjector implements dagger.MembersInjector<PrivacyViewModel> {
  public final javax.inject.Provider<LoginModel> loginModelProvider;

  public PrivacyViewModel_MembersInjector(javax.inject.Provider<LoginModel> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public void injectMembers(PrivacyViewModel instance) {
    ViewModelMembersInjector.injectModel(instance, loginModelProvider.get());
  }

  public static dagger.MembersInjector<PrivacyViewModel> create(
      javax.inject.Provider<LoginModel> loginModelProvider) {
    return new PrivacyViewModel_MembersInjector(loginModelProvider);
  }
}
