package com.mi.earphone.mine;

import com.mi.earphone.login.export.AccountServiceCookieManager;
import com.mi.earphone.login.export.CheckerUserSettingManager;
import com.xiaomi.fitness.account.manager.AccountManager;

import j9.e_2;
import j9.r_2;
import j9.s_2;

@e_2
@r_2
@s_2
public final class MineViewModelFactory implements j9.h_2<MineViewModel> {
  public final oa.c_2<AccountManager> accountManagerProvider;

  public final oa.c_2<CheckerUserSettingManager> checkerUserSettingManagerProvider;

  public final oa.c_2<AccountServiceCookieManager> accountServiceCookieManagerProvider;

  public MineViewModelFactory(oa.c_2<AccountManager> accountManagerProvider,
      oa.c_2<CheckerUserSettingManager> checkerUserSettingManagerProvider,
      oa.c_2<AccountServiceCookieManager> accountServiceCookieManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.checkerUserSettingManagerProvider = checkerUserSettingManagerProvider;
    this.accountServiceCookieManagerProvider = accountServiceCookieManagerProvider;
  }

  @Override
  public MineViewModel get() {
    // Fields are assigned after the no-argument constructor returns, so that constructor sees none
    // of them injected.
    MineViewModel instance = newInstance();
    MineViewModelMembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    // The CheckerUserSettingManager goes into the field named loginApi, so the provider and field
    // names differ.
    MineViewModelMembersInjector.injectLoginApi(instance, checkerUserSettingManagerProvider.get());
    MineViewModelMembersInjector.injectCookieManager(instance, accountServiceCookieManagerProvider.get());
    return instance;
  }

  public static MineViewModelFactory create(oa.c_2<AccountManager> accountManagerProvider,
      oa.c_2<CheckerUserSettingManager> checkerUserSettingManagerProvider,
      oa.c_2<AccountServiceCookieManager> accountServiceCookieManagerProvider) {
    return new MineViewModelFactory(accountManagerProvider, checkerUserSettingManagerProvider, accountServiceCookieManagerProvider);
  }

  public static MineViewModel newInstance() {
    return new MineViewModel();
  }
}
