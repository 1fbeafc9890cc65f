/*
 * Dagger factory for CheckerUserProfileImpl, which has no dependencies. create hands out the
 * single shared factory held by InstanceHolder, and each get() builds a new instance through
 * newInstance. The factory keeps no instance itself; the Singleton scope is recorded only as
 * annotation metadata.
 */
package com.xiaomi.fitness.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata(
    value = "javax.inject.Singleton"
)
public final class CheckerUserProfileFactory implements dagger.internal.Factory<CheckerUserProfileImpl> {
  @Override
  public CheckerUserProfileImpl get() {
    return newInstance();
  }

  public static CheckerUserProfileFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckerUserProfileImpl newInstance() {
    return new CheckerUserProfileImpl();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first used, so create() and getInstance() return the same
     * object.
     */
    public static final CheckerUserProfileFactory INSTANCE = new CheckerUserProfileFactory();

    public static CheckerUserProfileFactory getInstance() {
      return INSTANCE;
    }
  }
}
