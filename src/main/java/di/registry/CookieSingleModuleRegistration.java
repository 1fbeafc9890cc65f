package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the login cookie module for installation in Hilt's singleton component.
 */
@AggregatedDeps(
    modules = "com.xiaomi.fitness.login.di.CookieSingleModule",
    components = "dagger.hilt.components.SingletonComponent"
)
public class CookieSingleModuleRegistration {
}
