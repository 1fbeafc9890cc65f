package di.registry;

import aggregation.ComponentContribution;

/**
 * Installs HttpClientModule into SingletonComponent.
 */
@ComponentContribution(
    modules = "com.xiaomi.fitness.net.di.HttpClientModule",
    components = "dagger.hilt.components.SingletonComponent"
)
public class HttpClientModuleRegistration {
}
