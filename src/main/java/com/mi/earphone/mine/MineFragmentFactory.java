package com.mi.earphone.mine;

import com.example.appupgrade.export.AppUpgradeHelper;
import com.xiaomi.fitness.account.manager.AccountManager;

import j9.e_2;
import j9.r_2;
import j9.s_2;

@e_2
@r_2
@s_2
public final class MineFragmentFactory implements j9.h_2<MineFragment> {
  public final oa.c_2<AccountManager> accountManagerProvider;

  public final oa.c_2<AppUpgradeHelper> appUpgradeHelperProvider;

  public MineFragmentFactory(oa.c_2<AccountManager> accountManagerProvider,
      oa.c_2<AppUpgradeHelper> appUpgradeHelperProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.appUpgradeHelperProvider = appUpgradeHelperProvider;
  }

  @Override
  public MineFragment get() {
    MineFragment instance = newInstance();
    // Fields are assigned only after construction, so the MineFragment constructor cannot use
    // them.
    MineFragmentMembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    MineFragmentMembersInjector.injectAppUpgradeHelper(instance, appUpgradeHelperProvider.get());
    return instance;
  }

  public static MineFragmentFactory create(oa.c_2<AccountManager> accountManagerProvider,
      oa.c_2<AppUpgradeHelper> appUpgradeHelperProvider) {
    return new MineFragmentFactory(accountManagerProvider, appUpgradeHelperProvider);
  }

  public static MineFragment newInstance() {
    return new MineFragment();
  }
}
