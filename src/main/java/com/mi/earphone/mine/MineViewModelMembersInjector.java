/*
 * Dagger members injector that fills the three injected fields of an existing MineViewModel:
 * accountManager, loginApi and cookieManager. injectMembers requests one value from each provider
 * and passes it to a static setter. MineViewModelFactory uses the same setters right after
 * construction, so a view model is wired the same way on either path.
 */
package com.mi.earphone.mine;

import com.mi.earphone.login.export.AccountServiceCookieManager;
import com.mi.earphone.login.export.CheckerUserSettingManager;
import com.xiaomi.fitness.account.manager.AccountManager;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MineViewModelMembersInjector implements MembersInjector<MineViewModel> {
  public final javax.inject.Provider<AccountManager> accountManagerProvider;

  public final javax.inject.Provider<CheckerUserSettingManager> checkerUserSettingManagerProvider;

  public final javax.inject.Provider<AccountServiceCookieManager> accountServiceCookieManagerProvider;

  public MineViewModelMembersInjector(javax.inject.Provider<AccountManager> accountManagerProvider,
      javax.inject.Provider<CheckerUserSettingManager> checkerUserSettingManagerProvider,
      javax.inject.Provider<AccountServiceCookieManager> accountServiceCookieManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.checkerUserSettingManagerProvider = checkerUserSettingManagerProvider;
    this.accountServiceCookieManagerProvider = accountServiceCookieManagerProvider;
  }

  @Override
  public void injectMembers(MineViewModel instance) {
    // The calls run in the same order as in MineViewModelFactory.get. Each setter only assigns a
    // field, so the order does not change the result.
    injectAccountManager(instance, accountManagerProvider.get());
    injectLoginApi(instance, checkerUserSettingManagerProvider.get());
    injectCookieManager(instance, accountServiceCookieManagerProvider.get());
  }

  public static MembersInjector<MineViewModel> create(
      javax.inject.Provider<AccountManager> accountManagerProvider,
      javax.inject.Provider<CheckerUserSettingManager> checkerUserSettingManagerProvider,
      javax.inject.Provider<AccountServiceCookieManager> accountServiceCookieManagerProvider) {
    return new MineViewModelMembersInjector(accountManagerProvider, checkerUserSettingManagerProvider, accountServiceCookieManagerProvider);
  }

  @dagger.internal.InjectedFieldSignature("com.mi.earphone.mine.MineViewModel.accountManager")
  public static void injectAccountManager(MineViewModel instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  /**
   * loginApi has the type CheckerUserSettingManager, and the setter is named after the field, not
   * after that type.
   */
  @dagger.internal.InjectedFieldSignature("com.mi.earphone.mine.MineViewModel.loginApi")
  public static void injectLoginApi(MineViewModel instance,
      CheckerUserSettingManager loginApi) {
    instance.loginApi = loginApi;
  }

  /**
   * The direct assignment requires cookieManager to be visible from this package. A null from the
   * provider is stored without any check.
   */
  @dagger.internal.InjectedFieldSignature("com.mi.earphone.mine.MineViewModel.cookieManager")
  public static void injectCookieManager(MineViewModel instance,
      AccountServiceCookieManager cookieManager) {
    instance.cookieManager = cookieManager;
  }
}
