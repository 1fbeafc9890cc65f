/*
 * Injects an AccountManager into a RegionSelectListActivity's mAccountManager field. injectMembers
 * asks the provider for a value each time it runs. The static injectMAccountManager performs only
 * the assignment and can be called with a value obtained elsewhere.
 */
package com.xiaomi.fitness.login.region;

import com.xiaomi.fitness.account.manager.AccountManager;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@dagger.internal.QualifierMetadata
public final class RegionSelectListActivity_MembersInjector implements dagger.MembersInjector<RegionSelectListActivity> {
  public final javax.inject.Provider<AccountManager> accountManagerProvider;

  public RegionSelectListActivity_MembersInjector(
      javax.inject.Provider<AccountManager> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public void injectMembers(RegionSelectListActivity instance) {
    injectMAccountManager(instance, accountManagerProvider.get());
  }

  public static dagger.MembersInjector<RegionSelectListActivity> create(
      javax.inject.Provider<AccountManager> accountManagerProvider) {
    return new RegionSelectListActivity_MembersInjector(accountManagerProvider);
  }

  @dagger.internal.InjectedFieldSignature("com.xiaomi.fitness.login.region.RegionSelectListActivity.mAccountManager")
  public static void injectMAccountManager(RegionSelectListActivity instance,
      AccountManager mAccountManager) {
    // Plain assignment with no null check; mAccountManager must be non-private and reachable from
    // this package for this write to compile.
    instance.mAccountManager = mAccountManager;
  }
}
