package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the account-service cookie manager entry point with Hilt's singleton component so it
 * can be fetched there.
 */
@AggregatedDeps(
    entryPoints = "com.mi.earphone.login.export.AccountServiceCookieManagerPoint",
    components = "dagger.hilt.components.SingletonComponent"
)
public class AccountServiceCookieManagerPointRegistration {
}
