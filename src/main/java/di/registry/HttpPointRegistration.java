package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the HttpPoint entry point of the net extensions package with Hilt's singleton
 * component.
 */
@AggregatedDeps(
    entryPoints = "com.xiaomi.fitness.net.extensions.HttpPoint",
    components = "dagger.hilt.components.SingletonComponent"
)
public class HttpPointRegistration {
}
