package di.registry;

import aggregation.ComponentContribution;

/**
 * Exposes RequestPoint as a singleton-scoped entry point.
 */
@ComponentContribution(
    entryPoints = "com.xiaomi.fitness.net.BaseRequest.RequestPoint",
    components = "dagger.hilt.components.SingletonComponent"
)
public class RequestPointRegistration {
}
