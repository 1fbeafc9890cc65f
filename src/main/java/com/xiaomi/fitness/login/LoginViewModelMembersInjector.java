package com.xiaomi.fitness.login;

import com.xiaomi.fitness.account.manager.AccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import app.meta.c_2;

/**
 * Injects the model and account manager into an existing LoginViewModel, in the same order as
 * LoginViewModelFactory.get.
 */
@DaggerGenerated
@QualifierMetadata
public final class LoginViewModelMembersInjector implements dagger.MembersInjector<LoginViewModel> {
   public final c_2<LoginModel> loginModelProvider;

   public final c_2<AccountManager> accountManagerProvider;

   public LoginViewModelMembersInjector(c_2<LoginModel> loginModelProvider,
                                        c_2<AccountManager> accountManagerProvider) {
      this.loginModelProvider = loginModelProvider;
      this.accountManagerProvider = accountManagerProvider;
   }

   public static dagger.MembersInjector<LoginViewModel> create(
           c_2<LoginModel> loginModelProvider,
           c_2<AccountManager> accountManagerProvider) {
      return new LoginViewModelMembersInjector(loginModelProvider, accountManagerProvider);
   }

   @Override
   public void a(LoginViewModel instance) {
      com.xiaomi.fitness.baseui.ViewModelMembersInjector.injectModel(instance, (LoginModel) loginModelProvider.get());
      injectMAccountManager(instance, accountManagerProvider.get());
   }

   /**
    * Writes the field directly, so mAccountManager must stay reachable from this package. Renaming
    * the field also means updating the annotation string.
    */
   @dagger.internal.InjectedFieldSignature(
           value = "com.xiaomi.fitness.login.LoginViewModel.mAccountManager"
   )
   public static void injectMAccountManager(LoginViewModel instance,
                                            AccountManager mAccountManager) {
      // There is no null check, so whatever the provider returned is stored as is.
      instance.mAccountManager = mAccountManager;
   }
}
