package com.xiaomi.fitness.login.cookie;

import com.xiaomi.fitness.account.manager.AccountManager;
import com.xiaomi.fitness.account.manager.IMiAccountManager;
import com.xiaomi.fitness.account.token.TokenManager;

import f8.g_2;

import j9.e_2;
import j9.j_2;
import j9.r_2;

import oa.c_2;

/**
 * Sets the three manager fields on an instance that already exists; AccountServiceCookieFactory
 * uses these static setters as well.
 */
@e_2
@r_2
public final class AccountServiceCookieMembersInjector implements g_2<AccountServiceCookieImpl> {
  public final c_2<TokenManager> tokenManagerProvider;

  public final c_2<IMiAccountManager> iMiAccountManagerProvider;

  public final c_2<AccountManager> accountManagerProvider;

  public AccountServiceCookieMembersInjector(c_2<TokenManager> tokenManagerProvider,
      c_2<IMiAccountManager> iMiAccountManagerProvider,
      c_2<AccountManager> accountManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.iMiAccountManagerProvider = iMiAccountManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static g_2<AccountServiceCookieImpl> create(c_2<TokenManager> tokenManagerProvider,
      c_2<IMiAccountManager> iMiAccountManagerProvider,
      c_2<AccountManager> accountManagerProvider) {
    return new AccountServiceCookieMembersInjector(tokenManagerProvider, iMiAccountManagerProvider, accountManagerProvider);
  }

  @Override
  public void a(AccountServiceCookieImpl instance) {
    setTokenManager(instance, tokenManagerProvider.get());
    setAccessManager(instance, iMiAccountManagerProvider.get());
    setAccountManager(instance, accountManagerProvider.get());
  }

  /**
   * The annotation names the target field; setAccessManager writes mAccessManager from the
   * IMiAccountManager provider.
   */
  @j_2("com.xiaomi.fitness.login.cookie.AccountServiceCookieImpl.mAccessManager")
  public static void setAccessManager(AccountServiceCookieImpl instance,
      IMiAccountManager mAccessManager) {
    instance.mAccessManager = mAccessManager;
  }

  @j_2("com.xiaomi.fitness.login.cookie.AccountServiceCookieImpl.mAccountManager")
  public static void setAccountManager(AccountServiceCookieImpl instance,
      AccountManager mAccountManager) {
    instance.mAccountManager = mAccountManager;
  }

  /**
   * The target field is spelled mTokeManager; renaming it means changing this setter and its
   * annotation string together.
   */
  @j_2("com.xiaomi.fitness.login.cookie.AccountServiceCookieImpl.mTokeManager")
  public static void setTokenManager(AccountServiceCookieImpl instance,
      TokenManager mTokeManager) {
    instance.mTokeManager = mTokeManager;
  }
}
