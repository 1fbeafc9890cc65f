package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the privacy module for installation in Hilt's singleton component.
 */
@AggregatedDeps(
    modules = "com.xiaomi.fitness.privacy.di.PrivacyModule",
    components = "dagger.hilt.components.SingletonComponent"
)
public class PrivacyModuleRegistration {
}
