package com.xiaomi.fitness.login.region;

import com.xiaomi.fitness.account.manager.AccountManager;

import j9.e_2;

@e_2
@j9.r_2
public final class RegionSelectListActivity_MembersInjector implements f8.g_2<RegionSelectListActivity> {
  public final oa.c_2<AccountManager> accountManagerProvider;

  public RegionSelectListActivity_MembersInjector(
      oa.c_2<AccountManager> accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public void a(RegionSelectListActivity instance) {
    // Asks the provider for an AccountManager on every call and sets it on the given activity.
    injectMAccountManager(instance, accountManagerProvider.get());
  }

  public static f8.g_2<RegionSelectListActivity> create(
      oa.c_2<AccountManager> accountManagerProvider) {
    return new RegionSelectListActivity_MembersInjector(accountManagerProvider);
  }

  /**
   * Writes the field directly, so mAccountManager must stay non-private in
   * RegionSelectListActivity and keep the name recorded in the annotation string.
   */
  @j9.j_2("com.xiaomi.fitness.login.region.RegionSelectListActivity.mAccountManager")
  public static void injectMAccountManager(RegionSelectListActivity instance,
      AccountManager mAccountManager) {
    instance.mAccountManager = mAccountManager;
  }
}
