package com.xiaomi.fitness.login;

import j9.e_2;
import j9.r_2;
import j9.s_2;

/**
 * A stateless factory shared through InstanceHolder. Every get still builds a new
 * CheckerUserProfileImpl.
 */
@e_2
@r_2
@s_2(
    value = "javax.inject.Singleton"
)
public final class CheckerUserProfileFactory implements j9.h_2<CheckerUserProfileImpl> {
  @Override
  public CheckerUserProfileImpl get() {
    return newInstance();
  }

  /**
   * Always returns the same shared factory.
   */
  public static CheckerUserProfileFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckerUserProfileImpl newInstance() {
    return new CheckerUserProfileImpl();
  }

  public static final class InstanceHolder {
    public static final CheckerUserProfileFactory INSTANCE = new CheckerUserProfileFactory();

    public static CheckerUserProfileFactory getInstance() {
      return INSTANCE;
    }
  }
}
