package com.xiaomi.fitness.login.privacy;

import com.xiaomi.fitness.baseui.ViewModelMembersInjector;
import com.xiaomi.fitness.login.LoginModel;

import j9.r_2;

@r_2
@j9.e_2
public final class PrivacyViewModel_MembersInjector implements f8.g_2<PrivacyViewModel> {
  public final oa.c_2<LoginModel> loginModelProvider;

  public PrivacyViewModel_MembersInjector(oa.c_2<LoginModel> loginModelProvider) {
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public void a(PrivacyViewModel instance) {
    ViewModelMembersInjector.injectModel(instance, loginModelProvider.get());
  }

  public static f8.g_2<PrivacyViewModel> create(
      oa.c_2<LoginModel> loginModelProvider) {
    return new PrivacyViewModel_MembersInjector(loginModelProvider);
  }
}
