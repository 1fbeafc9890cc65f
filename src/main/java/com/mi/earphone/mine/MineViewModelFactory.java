/*
 * Dagger factory for MineViewModel that calls the no-argument constructor and then sets three
 * fields through MineViewModelMembersInjector's static setters. The AccountManager,
 * CheckerUserSettingManager and AccountServiceCookieManager providers are each asked once per
 * get(). So every call returns a new view model with newly requested dependencies.
 */
package com.mi.earphone.mine;

import com.mi.earphone.login.export.AccountServiceCookieManager;
import com.mi.earphone.login.export.CheckerUserSettingManager;
import com.xiaomi.fitness.account.manager.AccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MineViewModelFactory implements dagger.internal.Factory<MineViewModel> {
  public final javax.inject.Provider<AccountManager> accountManagerProvider;

  public final javax.inject.Provider<CheckerUserSettingManager> checkerUserSettingManagerProvider;

  public final javax.inject.Provider<AccountServiceCookieManager> accountServiceCookieManagerProvider;

  public MineViewModelFactory(javax.inject.Provider<AccountManager> accountManagerProvider,
      javax.inject.Provider<CheckerUserSettingManager> checkerUserSettingManagerProvider,
      javax.inject.Provider<AccountServiceCookieManager> accountServiceCookieManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.checkerUserSettingManagerProvider = checkerUserSettingManagerProvider;
    this.accountServiceCookieManagerProvider = accountServiceCookieManagerProvider;
  }

  @Override
  public MineViewModel get() {
    MineViewModel instance = newInstance();
    MineViewModelMembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    // The CheckerUserSettingManager provider supplies the field named loginApi, so the field name
    // does not follow its type.
    MineViewModelMembersInjector.injectLoginApi(instance, checkerUserSettingManagerProvider.get());
    MineViewModelMembersInjector.injectCookieManager(instance, accountServiceCookieManagerProvider.get());
    return instance;
  }

  public static MineViewModelFactory create(javax.inject.Provider<AccountManager> accountManagerProvider,
      javax.inject.Provider<CheckerUserSettingManager> checkerUserSettingManagerProvider,
      javax.inject.Provider<AccountServiceCookieManager> accountServiceCookieManagerProvider) {
    return new MineViewModelFactory(accountManagerProvider, checkerUserSettingManagerProvider, accountServiceCookieManagerProvider);
  }

  /**
   * Construction alone leaves all three fields unset, so code that uses this outside get() has to
   * inject them separately.
   */
  public static MineViewModel newInstance() {
    return new MineViewModel();
  }
}
