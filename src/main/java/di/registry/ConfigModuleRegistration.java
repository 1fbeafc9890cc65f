package di.registry;

import aggregation.ComponentContribution;

/**
 * Installs ConfigModule into the application-wide singleton graph.
 */
@ComponentContribution(
    modules = "com.xiaomi.fitness.net.di.ConfigModule",
    components = "dagger.hilt.components.SingletonComponent"
)
public class ConfigModuleRegistration {
}
