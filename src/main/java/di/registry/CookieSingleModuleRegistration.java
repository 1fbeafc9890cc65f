package di.registry;

import aggregation.ComponentContribution;

/**
 * Installs CookieSingleModule into the singleton graph.
 */
@ComponentContribution(
    modules = "com.xiaomi.fitness.login.di.CookieSingleModule",
    components = "dagger.hilt.components.SingletonComponent"
)
public class CookieSingleModuleRegistration {
}
