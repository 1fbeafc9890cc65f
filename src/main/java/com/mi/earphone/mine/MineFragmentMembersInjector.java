package com.mi.earphone.mine;

import com.example.appupgrade.export.AppUpgradeHelper;
import com.xiaomi.fitness.account.manager.AccountManager;

import f8.g_2;

import j9.e_2;
import j9.r_2;

@e_2
@r_2
public final class MineFragmentMembersInjector implements g_2<MineFragment> {
  public final oa.c_2<AccountManager> accountManagerProvider;

  public final oa.c_2<AppUpgradeHelper> appUpgradeHelperProvider;

  public MineFragmentMembersInjector(oa.c_2<AccountManager> accountManagerProvider,
      oa.c_2<AppUpgradeHelper> appUpgradeHelperProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.appUpgradeHelperProvider = appUpgradeHelperProvider;
  }

  @Override
  public void a(MineFragment instance) {
    // Providers are queried on every call, so each injection receives whatever they return at that
    // moment.
    injectAccountManager(instance, accountManagerProvider.get());
    injectAppUpgradeHelper(instance, appUpgradeHelperProvider.get());
  }

  public static g_2<MineFragment> create(oa.c_2<AccountManager> accountManagerProvider,
      oa.c_2<AppUpgradeHelper> appUpgradeHelperProvider) {
    return new MineFragmentMembersInjector(accountManagerProvider, appUpgradeHelperProvider);
  }

  /**
   * The field is written directly, so MineFragment.accountManager must stay accessible from this
   * package under this name.
   */
  @j9.j_2("com.mi.earphone.mine.MineFragment.accountManager")
  public static void injectAccountManager(MineFragment instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @j9.j_2("com.mi.earphone.mine.MineFragment.appUpgradeHelper")
  public static void injectAppUpgradeHelper(MineFragment instance,
      AppUpgradeHelper appUpgradeHelper) {
    instance.appUpgradeHelper = appUpgradeHelper;
  }
}
