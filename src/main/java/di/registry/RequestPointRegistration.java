package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the RequestPoint entry point nested in BaseRequest with Hilt's singleton component.
 */
@AggregatedDeps(
    entryPoints = "com.xiaomi.fitness.net.BaseRequest.RequestPoint",
    components = "dagger.hilt.components.SingletonComponent"
)
public class RequestPointRegistration {
}
