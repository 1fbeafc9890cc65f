package httpclient;

import com.google.gson.Gson;
import com.xiaomi.fitness.net.di.HttpClientModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Provision of HttpClientModule.provideGson, called statically by the app graph.
 */
@DaggerGenerated
public final class GsonProvider {
  private GsonProvider() {
  }

  public static Gson provideGson(HttpClientModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
