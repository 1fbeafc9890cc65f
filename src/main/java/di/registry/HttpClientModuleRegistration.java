package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the HTTP client module for installation in Hilt's singleton component.
 */
@AggregatedDeps(
    modules = "com.xiaomi.fitness.net.di.HttpClientModule",
    components = "dagger.hilt.components.SingletonComponent"
)
public class HttpClientModuleRegistration {
}
