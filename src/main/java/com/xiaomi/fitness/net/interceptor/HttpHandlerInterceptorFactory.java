/*
 * Supplies HttpHandlerInterceptor objects. It reads the set of HttpBeforeHandler objects from its
 * provider and passes that set to the constructor. Each get() builds a new interceptor with
 * whatever set the provider returns at that moment.
 */
package com.xiaomi.fitness.net.interceptor;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import java.util.Set;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata(
    value = "javax.inject.Singleton"
)
public final class HttpHandlerInterceptorFactory implements Factory<HttpHandlerInterceptor> {
  public final Provider<Set<HttpBeforeHandler>> beforeHandlersProvider;

  public HttpHandlerInterceptorFactory(Provider<Set<HttpBeforeHandler>> beforeHandlersProvider) {
    this.beforeHandlersProvider = beforeHandlersProvider;
  }

  @Override
  public HttpHandlerInterceptor get() {
    // The set is read here rather than in the constructor, so the factory can be created before
    // the handlers are resolved.
    return newHttpHandlerInterceptor(beforeHandlersProvider.get());
  }

  public static HttpHandlerInterceptorFactory create(
      Provider<Set<HttpBeforeHandler>> beforeHandlersProvider) {
    return new HttpHandlerInterceptorFactory(beforeHandlersProvider);
  }

  public static HttpHandlerInterceptor newHttpHandlerInterceptor(
      Set<HttpBeforeHandler> beforeHandlers) {
    return new HttpHandlerInterceptor(beforeHandlers);
  }
}
