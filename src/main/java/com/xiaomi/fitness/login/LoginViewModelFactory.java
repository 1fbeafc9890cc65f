/*
 * Dagger factory for LoginViewModel. Each get() builds a new view model and then fills its model
 * and its account manager from the two providers. create only wraps the providers given to it.
 */
package com.xiaomi.fitness.login;

import com.xiaomi.fitness.account.manager.AccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoginViewModelFactory implements dagger.internal.Factory<LoginViewModel> {
   public final Provider<LoginModel> loginModelProvider;

   public final Provider<AccountManager> accountManagerProvider;

   public LoginViewModelFactory(Provider<LoginModel> loginModelProvider,
                                Provider<AccountManager> accountManagerProvider) {
      this.loginModelProvider = loginModelProvider;
      this.accountManagerProvider = accountManagerProvider;
   }

   @Override
   public LoginViewModel get() {
      // Construction comes first because both injectors write into the finished instance.
      LoginViewModel instance = newInstance();
      // Sets the model through the shared base-class injector; mAccountManager is set through this
      // module's own injector.
      com.xiaomi.fitness.baseui.ViewModelMembersInjector.injectModel(instance, loginModelProvider.get());
      LoginViewModelMembersInjector.injectMAccountManager(instance, accountManagerProvider.get());
      return instance;
   }

   public static LoginViewModelFactory create(Provider<LoginModel> loginModelProvider,
                                              Provider<AccountManager> accountManagerProvider) {
      return new LoginViewModelFactory(loginModelProvider, accountManagerProvider);
   }

   public static LoginViewModel newInstance() {
      return new LoginViewModel();
   }
}
