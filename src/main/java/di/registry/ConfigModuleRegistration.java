package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the network config module for installation in Hilt's singleton component.
 */
@AggregatedDeps(
    modules = "com.xiaomi.fitness.net.di.ConfigModule",
    components = "dagger.hilt.components.SingletonComponent"
)
public class ConfigModuleRegistration {
}
