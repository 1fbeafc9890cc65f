/*
 * Builds HttpRepository objects for the dependency graph. get() first creates a bare instance with
 * the no-argument constructor. It then fills the Retrofit, OkHttpClient and ApiHolder fields
 * through HttpRepositoryMembersInjector's static setters, reading each value from its provider at
 * call time. get() builds a new instance on every call.
 */
package com.xiaomi.fitness.net;

import com.xiaomi.fitness.net.url.ApiHolder;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata(
    value = "javax.inject.Singleton"
)
public final class HttpRepositoryFactory implements Factory<HttpRepository> {
  public final Provider<Retrofit> retrofitProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<ApiHolder> apiHolderProvider;

  public HttpRepositoryFactory(Provider<Retrofit> retrofitProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ApiHolder> apiHolderProvider) {
    this.retrofitProvider = retrofitProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.apiHolderProvider = apiHolderProvider;
  }

  @Override
  public HttpRepository get() {
    // The fields are set after construction, so the instance is incomplete until all three inject
    // calls below have run.
    HttpRepository instance = newHttpRepository();
    HttpRepositoryMembersInjector.injectRetrofit(instance, retrofitProvider.get());
    HttpRepositoryMembersInjector.injectOkHttpClient(instance, okHttpClientProvider.get());
    HttpRepositoryMembersInjector.injectApiHolder(instance, apiHolderProvider.get());
    return instance;
  }

  public static HttpRepositoryFactory create(Provider<Retrofit> retrofitProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ApiHolder> apiHolderProvider) {
    return new HttpRepositoryFactory(retrofitProvider, okHttpClientProvider, apiHolderProvider);
  }

  /**
   * Static, so a caller can get an uninjected instance without holding any providers.
   */
  public static HttpRepository newHttpRepository() {
    return new HttpRepository();
  }
}
