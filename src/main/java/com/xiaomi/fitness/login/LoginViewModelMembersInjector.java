/*
 * Fills the two injected members of an existing LoginViewModel: the model through the shared
 * base-class injector and mAccountManager directly. LoginViewModelFactory reuses
 * injectMAccountManager after building an instance.
 */
package com.xiaomi.fitness.login;

import com.xiaomi.fitness.account.manager.AccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class LoginViewModelMembersInjector implements dagger.MembersInjector<LoginViewModel> {
   public final Provider<LoginModel> loginModelProvider;

   public final Provider<AccountManager> accountManagerProvider;

   public LoginViewModelMembersInjector(Provider<LoginModel> loginModelProvider,
                                        Provider<AccountManager> accountManagerProvider) {
      this.loginModelProvider = loginModelProvider;
      this.accountManagerProvider = accountManagerProvider;
   }

   public static dagger.MembersInjector<LoginViewModel> create(
           Provider<LoginModel> loginModelProvider,
           Provider<AccountManager> accountManagerProvider) {
      return new LoginViewModelMembersInjector(loginModelProvider, accountManagerProvider);
   }

   @Override
   public void injectMembers(LoginViewModel instance) {
      // Same order as LoginViewModelFactory.get(): model first, then the account manager. Each
      // value is read from its provider on every call.
      com.xiaomi.fitness.baseui.ViewModelMembersInjector.injectModel(instance, loginModelProvider.get());
      injectMAccountManager(instance, accountManagerProvider.get());
   }

   /**
    * The annotation records which field the method writes.
    */
   @dagger.internal.InjectedFieldSignature(
           value = "com.xiaomi.fitness.login.LoginViewModel.mAccountManager"
   )
   public static void injectMAccountManager(LoginViewModel instance,
                                            AccountManager mAccountManager) {
      // Writes the field directly, so the field must stay accessible from this package.
      instance.mAccountManager = mAccountManager;
   }
}
