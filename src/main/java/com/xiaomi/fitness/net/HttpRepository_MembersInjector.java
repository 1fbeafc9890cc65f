/*
 * Holds one provider each for OkHttpClient, ApiHolder and Retrofit. injectMembers asks each
 * provider for a value at call time and writes the three values into HttpRepository's fields in
 * that order. The static setters can also be called one at a time with values already in hand.
 * create is a plain factory for the same constructor.
 */
package com.xiaomi.fitness.net;

import com.xiaomi.fitness.net.url.ApiHolder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Field injector that fills HttpRepository's client, API holder and Retrofit.
 */
@QualifierMetadata
@DaggerGenerated
public final class HttpRepository_MembersInjector implements MembersInjector<HttpRepository> {
  /**
   * The providers are queried only in injectMembers, so building this injector does not create a
   * client.
   */
  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<ApiHolder> apiHolderProvider;

  public final Provider<Retrofit> retrofitProvider;

  public HttpRepository_MembersInjector(Provider<OkHttpClient> okHttpClientProvider,
      Provider<ApiHolder> apiHolderProvider, Provider<Retrofit> retrofitProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.apiHolderProvider = apiHolderProvider;
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<HttpRepository> create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<ApiHolder> apiHolderProvider, Provider<Retrofit> retrofitProvider) {
    return new HttpRepository_MembersInjector(okHttpClientProvider, apiHolderProvider, retrofitProvider);
  }

  @Override
  public void injectMembers(HttpRepository instance) {
    // If a provider throws here, the fields later in the order are left unset.
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectApiHolder(instance, apiHolderProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
  }

  @InjectedFieldSignature("com.xiaomi.fitness.net.HttpRepository.mOkHttpClient")
  public static void injectOkHttpClient(HttpRepository instance, OkHttpClient okHttpClient) {
    // Overwrites any client the field already held.
    instance.mOkHttpClient = okHttpClient;
  }

  @InjectedFieldSignature("com.xiaomi.fitness.net.HttpRepository.mApiHolder")
  public static void injectApiHolder(HttpRepository instance, ApiHolder apiHolder) {
    instance.mApiHolder = apiHolder;
  }

  @InjectedFieldSignature("com.xiaomi.fitness.net.HttpRepository.mRetrofit")
  public static void injectRetrofit(HttpRepository instance, Retrofit retrofit) {
    instance.mRetrofit = retrofit;
  }
}
