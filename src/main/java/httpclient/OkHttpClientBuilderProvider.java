/*
 * Builds the graph's OkHttpClient.Builder by delegating to the module with the HTTP config, the
 * handler interceptor and the set of interceptors. Preconditions.checkNotNullFromProvides throws
 * at once if the module returns null, so no consumer is handed a null builder.
 */
package httpclient;

import com.xiaomi.fitness.net.HttpConfig;
import com.xiaomi.fitness.net.interceptor.HttpHandlerInterceptor;
import java.util.Set;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import com.xiaomi.fitness.net.di.HttpClientModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Provision of HttpClientModule.provideOkHttpClientBuilder, called statically by the app graph.
 */
@DaggerGenerated
public final class OkHttpClientBuilderProvider {
  /**
   * Only the static method is used, so this constructor is private and no instance is created
   * outside the class.
   */
  private OkHttpClientBuilderProvider() {
  }

  public static OkHttpClient.Builder provideOkHttpClientBuilder(HttpClientModule instance, HttpConfig config, HttpHandlerInterceptor handlerInterceptor, Set<Interceptor> interceptors) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClientBuilder(config, handlerInterceptor, interceptors));
  }
}
