package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the checker user-profile module for installation in Hilt's singleton component.
 */
@AggregatedDeps(
    modules = "com.xiaomi.fitness.login.di.CheckerUserProfileModule",
    components = "dagger.hilt.components.SingletonComponent"
)
public class CheckerUserProfileModuleRegistration {
}
