/*
 * Dagger members injector that sets the two injected fields of an existing MineFragment,
 * accountManager and appUpgradeHelper. injectMembers takes one value from each provider and passes
 * it to a static setter. MineFragmentFactory calls the same setters right after construction, so
 * both paths write the fields in the same way.
 */
package com.mi.earphone.mine;

import com.example.appupgrade.export.AppUpgradeHelper;
import com.xiaomi.fitness.account.manager.AccountManager;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MineFragmentMembersInjector implements MembersInjector<MineFragment> {
  public final javax.inject.Provider<AccountManager> accountManagerProvider;

  public final javax.inject.Provider<AppUpgradeHelper> appUpgradeHelperProvider;

  public MineFragmentMembersInjector(javax.inject.Provider<AccountManager> accountManagerProvider,
      javax.inject.Provider<AppUpgradeHelper> appUpgradeHelperProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.appUpgradeHelperProvider = appUpgradeHelperProvider;
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // A value is requested from each provider on every call. Whether it is a shared instance
    // depends on how that provider is bound.
    injectAccountManager(instance, accountManagerProvider.get());
    injectAppUpgradeHelper(instance, appUpgradeHelperProvider.get());
  }

  public static MembersInjector<MineFragment> create(javax.inject.Provider<AccountManager> accountManagerProvider,
      javax.inject.Provider<AppUpgradeHelper> appUpgradeHelperProvider) {
    return new MineFragmentMembersInjector(accountManagerProvider, appUpgradeHelperProvider);
  }

  /**
   * The annotation names the field being written. The direct assignment requires that field to be
   * visible from this package.
   */
  @dagger.internal.InjectedFieldSignature("com.mi.earphone.mine.MineFragment.accountManager")
  public static void injectAccountManager(MineFragment instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  /**
   * Same plain assignment for appUpgradeHelper; nothing is checked, so a null from the provider is
   * stored as it is.
   */
  @dagger.internal.InjectedFieldSignature("com.mi.earphone.mine.MineFragment.appUpgradeHelper")
  public static void injectAppUpgradeHelper(MineFragment instance,
      AppUpgradeHelper appUpgradeHelper) {
    instance.appUpgradeHelper = appUpgradeHelper;
  }
}
