/*
 * Provides UAInterceptor objects, building a new one on each get() from a single stateless factory
 * kept in InstanceHolder.
 */
package com.xiaomi.fitness.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UAInterceptorFactory implements Factory<UAInterceptor> {
  @Override
  public UAInterceptor get() {
    return newInstance();
  }

  public static UAInterceptorFactory create() {
    return InstanceHolder.instance();
  }

  public static UAInterceptor newInstance() {
    // Nothing is injected; the interceptor comes only from its no-argument constructor.
    return new UAInterceptor();
  }

  public static final class InstanceHolder {
    public static final UAInterceptorFactory INSTANCE = new UAInterceptorFactory();

    public static UAInterceptorFactory instance() {
      return INSTANCE;
    }
  }
}
