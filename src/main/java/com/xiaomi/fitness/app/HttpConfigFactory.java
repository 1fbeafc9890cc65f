/*
 * Hands out the HttpConfig from AppModule.Companion.provideHttpConfig(). Each get() calls that
 * module method again through a single shared factory instance.
 */
package com.xiaomi.fitness.app;

import com.xiaomi.fitness.net.HttpConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class HttpConfigFactory implements Factory<HttpConfig> {
  @Override
  public HttpConfig get() {
    return provideHttpConfig();
  }

  public static HttpConfigFactory create() {
    return InstanceHolder.instance();
  }

  public static HttpConfig provideHttpConfig() {
    // checkNotNullFromProvides throws instead of returning null, so callers of get() receive
    // either a non-null HttpConfig or an exception.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideHttpConfig());
  }

  public static final class InstanceHolder {
    public static final HttpConfigFactory INSTANCE = new HttpConfigFactory();

    public static HttpConfigFactory instance() {
      return INSTANCE;
    }
  }
}
