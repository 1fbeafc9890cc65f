package di.registry;

import aggregation.ComponentContribution;

/**
 * Installs AccountModule into the singleton graph.
 */
@ComponentContribution(
    modules = "com.xiaomi.fitness.account.di.AccountModule",
    components = "dagger.hilt.components.SingletonComponent"
)
public class AccountModuleRegistration {
}
