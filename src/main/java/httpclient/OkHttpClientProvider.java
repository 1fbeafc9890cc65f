/*
 * Turns the builder the graph supplies into the module's OkHttpClient. A null result from the
 * module throws in checkNotNullFromProvides instead of being injected.
 */
package httpclient;

import okhttp3.OkHttpClient;
import com.xiaomi.fitness.net.di.HttpClientModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Provision of HttpClientModule.provideOkHttpClient, called statically by the app graph.
 */
@DaggerGenerated
public final class OkHttpClientProvider {
  private OkHttpClientProvider() {
  }

  public static OkHttpClient provideOkHttpClient(HttpClientModule instance, OkHttpClient.Builder builder) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(builder));
  }
}
