package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the privacy helper entry point with Hilt's singleton component.
 */
@AggregatedDeps(
    entryPoints = "com.xiaomi.fitness.privacy.export.PrivacyHelperPoint",
    components = "dagger.hilt.components.SingletonComponent"
)
public class PrivacyHelperPointRegistration {
}
