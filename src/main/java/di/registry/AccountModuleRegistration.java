package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the account module for installation in Hilt's singleton component; the class body
 * stays empty.
 */
@AggregatedDeps(
    modules = "com.xiaomi.fitness.account.di.AccountModule",
    components = "dagger.hilt.components.SingletonComponent"
)
public class AccountModuleRegistration {
}
