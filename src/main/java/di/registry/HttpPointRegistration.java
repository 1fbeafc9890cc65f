package di.registry;

import aggregation.ComponentContribution;

/**
 * Makes HttpPoint available as a singleton-scoped entry point.
 */
@ComponentContribution(
    entryPoints = "com.xiaomi.fitness.net.extensions.HttpPoint",
    components = "dagger.hilt.components.SingletonComponent"
)
public class HttpPointRegistration {
}
