package di.registry;

import aggregation.ComponentContribution;

/**
 * Makes AccountServiceCookieManagerPoint available from SingletonComponent.
 */
@ComponentContribution(
    entryPoints = "com.mi.earphone.login.export.AccountServiceCookieManagerPoint",
    components = "dagger.hilt.components.SingletonComponent"
)
public class AccountServiceCookieManagerPointRegistration {
}
