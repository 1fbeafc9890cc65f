/*
 * Dagger factory that creates a MineFragment with its no-argument constructor and then fills its
 * accountManager and appUpgradeHelper fields. The values come from two providers and are written
 * through MineFragmentMembersInjector's static setters. Each get() builds a new fragment and asks
 * both providers again.
 */
package com.mi.earphone.mine;

import com.example.appupgrade.export.AppUpgradeHelper;
import com.xiaomi.fitness.account.manager.AccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MineFragmentFactory implements dagger.internal.Factory<MineFragment> {
  public final javax.inject.Provider<AccountManager> accountManagerProvider;

  public final javax.inject.Provider<AppUpgradeHelper> appUpgradeHelperProvider;

  public MineFragmentFactory(javax.inject.Provider<AccountManager> accountManagerProvider,
      javax.inject.Provider<AppUpgradeHelper> appUpgradeHelperProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.appUpgradeHelperProvider = appUpgradeHelperProvider;
  }

  @Override
  public MineFragment get() {
    // Fields are assigned after construction, in the same order as in
    // MineFragmentMembersInjector.injectMembers.
    MineFragment instance = newInstance();
    MineFragmentMembersInjector.injectAccountManager(instance, accountManagerProvider.get());
    MineFragmentMembersInjector.injectAppUpgradeHelper(instance, appUpgradeHelperProvider.get());
    return instance;
  }

  public static MineFragmentFactory create(javax.inject.Provider<AccountManager> accountManagerProvider,
      javax.inject.Provider<AppUpgradeHelper> appUpgradeHelperProvider) {
    return new MineFragmentFactory(accountManagerProvider, appUpgradeHelperProvider);
  }

  /**
   * Construction alone leaves both injected fields unset.
   */
  public static MineFragment newInstance() {
    return new MineFragment();
  }
}
