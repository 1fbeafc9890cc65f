/*
 * Sets the three injected fields on an already built AccountServiceCookieImpl. injectMembers pulls
 * one value from each provider, in token, access, account order. Each value goes to a static
 * setter that writes straight to the matching field. AccountServiceCookieFactory calls the same
 * setters, so both paths fill the object the same way.
 */
package com.xiaomi.fitness.login.cookie;

import com.xiaomi.fitness.account.manager.AccountManager;
import com.xiaomi.fitness.account.manager.IMiAccountManager;
import com.xiaomi.fitness.account.token.TokenManager;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AccountServiceCookieMembersInjector implements MembersInjector<AccountServiceCookieImpl> {
  public final Provider<TokenManager> tokenManagerProvider;

  public final Provider<IMiAccountManager> iMiAccountManagerProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public AccountServiceCookieMembersInjector(Provider<TokenManager> tokenManagerProvider,
      Provider<IMiAccountManager> iMiAccountManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.iMiAccountManagerProvider = iMiAccountManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<AccountServiceCookieImpl> create(Provider<TokenManager> tokenManagerProvider,
      Provider<IMiAccountManager> iMiAccountManagerProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new AccountServiceCookieMembersInjector(tokenManagerProvider, iMiAccountManagerProvider, accountManagerProvider);
  }

  /**
   * Each provider's get runs at call time, so a provider that builds new objects yields new values
   * on each injection.
   */
  @Override
  public void injectMembers(AccountServiceCookieImpl instance) {
    setTokenManager(instance, tokenManagerProvider.get());
    setAccessManager(instance, iMiAccountManagerProvider.get());
    setAccountManager(instance, accountManagerProvider.get());
  }

  @InjectedFieldSignature("com.xiaomi.fitness.login.cookie.AccountServiceCookieImpl.mAccessManager")
  public static void setAccessManager(AccountServiceCookieImpl instance,
      IMiAccountManager mAccessManager) {
    // Writes the field directly, so the field must stay visible to this package, and a null
    // argument is stored as is.
    instance.mAccessManager = mAccessManager;
  }

  @InjectedFieldSignature("com.xiaomi.fitness.login.cookie.AccountServiceCookieImpl.mAccountManager")
  public static void setAccountManager(AccountServiceCookieImpl instance,
      AccountManager mAccountManager) {
    instance.mAccountManager = mAccountManager;
  }

  /**
   * The field name mTokeManager appears here exactly as in the annotation, so renaming the field
   * means changing both.
   */
  @InjectedFieldSignature("com.xiaomi.fitness.login.cookie.AccountServiceCookieImpl.mTokeManager")
  public static void setTokenManager(AccountServiceCookieImpl instance,
      TokenManager mTokeManager) {
    instance.mTokeManager = mTokeManager;
  }
}
