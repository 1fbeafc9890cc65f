/*
 * Supplies ApiHolder objects, which need no dependencies. create() always returns the one shared
 * factory held in InstanceHolder, while get() constructs a new ApiHolder on each call.
 */
package com.xiaomi.fitness.net.url;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata(
    value = "javax.inject.Singleton"
)
public final class ApiHolderFactory implements Factory<ApiHolder> {
  @Override
  public ApiHolder get() {
    return newApiHolder();
  }

  public static ApiHolderFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ApiHolder newApiHolder() {
    return new ApiHolder();
  }

  /**
   * The JVM initializes this nested class, and so INSTANCE, only when create() first touches it.
   */
  public static final class InstanceHolder {
    public static final ApiHolderFactory INSTANCE = new ApiHolderFactory();

    public static ApiHolderFactory getInstance() {
      return INSTANCE;
    }
  }
}
