package com.mi.earphone.mine;

import com.mi.earphone.login.export.AccountServiceCookieManager;
import com.mi.earphone.login.export.CheckerUserSettingManager;
import com.xiaomi.fitness.account.manager.AccountManager;

import f8.g_2;

import j9.e_2;
import j9.r_2;

@e_2
@r_2
public final class MineViewModelMembersInjector implements g_2<MineViewModel> {
  public final oa.c_2<AccountManager> accountManagerProvider;

  public final oa.c_2<CheckerUserSettingManager> checkerUserSettingManagerProvider;

  public final oa.c_2<AccountServiceCookieManager> accountServiceCookieManagerProvider;

  public MineViewModelMembersInjector(oa.c_2<AccountManager> accountManagerProvider,
      oa.c_2<CheckerUserSettingManager> checkerUserSettingManagerProvider,
      oa.c_2<AccountServiceCookieManager> accountServiceCookieManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.checkerUserSettingManagerProvider = checkerUserSettingManagerProvider;
    this.accountServiceCookieManagerProvider = accountServiceCookieManagerProvider;
  }

  @Override
  public void a(MineViewModel instance) {
    // All three providers are queried on every call, so injecting one instance twice can leave
    // different values.
    injectAccountManager(instance, accountManagerProvider.get());
    // As in MineViewModelFactory, the CheckerUserSettingManager fills loginApi.
    injectLoginApi(instance, checkerUserSettingManagerProvider.get());
    injectCookieManager(instance, accountServiceCookieManagerProvider.get());
  }

  public static g_2<MineViewModel> create(
      oa.c_2<AccountManager> accountManagerProvider,
      oa.c_2<CheckerUserSettingManager> checkerUserSettingManagerProvider,
      oa.c_2<AccountServiceCookieManager> accountServiceCookieManagerProvider) {
    return new MineViewModelMembersInjector(accountManagerProvider, checkerUserSettingManagerProvider, accountServiceCookieManagerProvider);
  }

  @j9.j_2("com.mi.earphone.mine.MineViewModel.accountManager")
  public static void injectAccountManager(MineViewModel instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  /**
   * The annotation names the target field by its full path. Renaming loginApi in MineViewModel
   * means changing both this string and the assignment below.
   */
  @j9.j_2("com.mi.earphone.mine.MineViewModel.loginApi")
  public static void injectLoginApi(MineViewModel instance,
      CheckerUserSettingManager loginApi) {
    instance.loginApi = loginApi;
  }

  @j9.j_2("com.mi.earphone.mine.MineViewModel.cookieManager")
  public static void injectCookieManager(MineViewModel instance,
      AccountServiceCookieManager cookieManager) {
    instance.cookieManager = cookieManager;
  }
}
