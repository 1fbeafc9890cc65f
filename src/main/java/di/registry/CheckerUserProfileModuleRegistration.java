package di.registry;

import aggregation.ComponentContribution;

/**
 * Installs CheckerUserProfileModule into the singleton graph.
 */
@ComponentContribution(
    modules = "com.xiaomi.fitness.login.di.CheckerUserProfileModule",
    components = "dagger.hilt.components.SingletonComponent"
)
public class CheckerUserProfileModuleRegistration {
}
