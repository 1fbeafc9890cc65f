/*
 * Builds the module's Retrofit from the client, the HTTP config and the Gson the graph supplies. A
 * null result from the module throws in checkNotNullFromProvides instead of reaching any injection
 * site.
 */
package httpclient;

import com.google.gson.Gson;
import com.xiaomi.fitness.net.HttpConfig;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import com.xiaomi.fitness.net.di.HttpClientModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Provision of HttpClientModule.provideRetrofit, called statically by the app graph.
 */
@DaggerGenerated
public final class RetrofitProvider {
  private RetrofitProvider() {
  }

  public static Retrofit provideRetrofit(HttpClientModule instance, OkHttpClient client, HttpConfig config, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(client, config, gson));
  }
}
