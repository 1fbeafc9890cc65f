package com.xiaomi.fitness.net.url;

import j9.Factory;
import j9.ScopeMetadata;
import j9.e_2;
import j9.r_2;

@e_2
@r_2
@ScopeMetadata(
    value = "javax.inject.Singleton"
)
public final class ApiHolderFactory implements Factory<ApiHolder> {
  /**
   * Each call creates a new ApiHolder; singleton scope is only declared in the metadata.
   */
  @Override
  public ApiHolder get() {
    return newApiHolder();
  }

  /**
   * The factory has no state, so one shared instance is handed out.
   */
  public static ApiHolderFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ApiHolder newApiHolder() {
    return new ApiHolder();
  }

  public static final class InstanceHolder {
    public static final ApiHolderFactory INSTANCE = new ApiHolderFactory();

    public static ApiHolderFactory getInstance() {
      return INSTANCE;
    }
  }
}
