/*
 * Supplies AccountRequest objects through Dagger's Factory interface. Each get() builds a new one,
 * while the factory itself is a single shared instance kept in InstanceHolder.
 */
package com.xiaomi.fitness.account.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AccountRequestFactory implements Factory<AccountRequest> {
  @Override
  public AccountRequest get() {
    return newInstance();
  }

  /**
   * Returns the shared holder instance rather than a new factory.
   */
  public static AccountRequestFactory create() {
    return InstanceHolder.instance();
  }

  public static AccountRequest newInstance() {
    return new AccountRequest();
  }

  public static final class InstanceHolder {
    public static final AccountRequestFactory INSTANCE = new AccountRequestFactory();

    public static AccountRequestFactory instance() {
      return INSTANCE;
    }
  }
}
