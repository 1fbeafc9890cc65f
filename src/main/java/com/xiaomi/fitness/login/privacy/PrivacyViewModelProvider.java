package com.xiaomi.fitness.login.privacy;

import com.xiaomi.fitness.baseui.ViewModelMembersInjector;
import com.xiaomi.fitness.login.LoginModel;

import j9.h_2;
import j9.r_2;
import j9.s_2;

@s_2
@r_2
@j9.e_2
public final class PrivacyViewModelProvider implements h_2<PrivacyViewModel> {
  public final oa.c_2<LoginModel> loginModelProvider;

  public PrivacyViewModelProvider(oa.c_2<LoginModel> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public PrivacyViewModel get() {
    // Each call builds a new PrivacyViewModel and asks the provider for a LoginModel. The model is
    // set before the instance is returned.
    PrivacyViewModel instance = newInstance();
    ViewModelMembersInjector.injectModel(instance, loginModelProvider.get());
    return instance;
  }

  public static PrivacyViewModelProvider create(oa.c_2<LoginModel> loginModelProvider) {
    return new PrivacyViewModelProvider(loginModelProvider);
  }

  public static PrivacyViewModel newInstance() {
    return new PrivacyViewModel();
  }
}
