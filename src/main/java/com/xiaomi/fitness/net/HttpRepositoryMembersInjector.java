/*
 * Writes Retrofit, OkHttpClient and ApiHolder values straight into the fields of an existing
 * HttpRepository. injectMembers pulls one value from each provider and hands it to the three
 * static setters. HttpRepositoryFactory also calls these setters directly after construction, so
 * both paths set the fields the same way and in the same order. The setters assign the fields
 * directly, so this class depends on those fields being reachable from its package.
 */
package com.xiaomi.fitness.net;

import com.xiaomi.fitness.net.url.ApiHolder;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
public final class HttpRepositoryMembersInjector implements MembersInjector<HttpRepository> {
  public final Provider<Retrofit> retrofitProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<ApiHolder> apiHolderProvider;

  public HttpRepositoryMembersInjector(Provider<Retrofit> retrofitProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ApiHolder> apiHolderProvider) {
    this.retrofitProvider = retrofitProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.apiHolderProvider = apiHolderProvider;
  }

  @Override
  public void injectMembers(HttpRepository instance) {
    // Each provider's get() runs on every call, so injecting twice can assign different objects.
    injectRetrofit(instance, retrofitProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectApiHolder(instance, apiHolderProvider.get());
  }

  public static MembersInjector<HttpRepository> create(Provider<Retrofit> retrofitProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ApiHolder> apiHolderProvider) {
    return new HttpRepositoryMembersInjector(retrofitProvider, okHttpClientProvider, apiHolderProvider);
  }

  /**
   * The annotation records which HttpRepository field this setter writes.
   */
  @InjectedFieldSignature("com.xiaomi.fitness.net.HttpRepository.mRetrofit")
  public static void injectRetrofit(HttpRepository instance, Retrofit mRetrofit) {
    // There is no null check: a null argument is stored as is.
    instance.mRetrofit = mRetrofit;
  }

  @InjectedFieldSignature("com.xiaomi.fitness.net.HttpRepository.mOkHttpClient")
  public static void injectOkHttpClient(HttpRepository instance, OkHttpClient mOkHttpClient) {
    instance.mOkHttpClient = mOkHttpClient;
  }

  @InjectedFieldSignature("com.xiaomi.fitness.net.HttpRepository.mApiHolder")
  public static void injectApiHolder(HttpRepository instance, ApiHolder mApiHolder) {
    instance.mApiHolder = mApiHolder;
  }
}
