package di.registry;

import aggregation.ComponentContribution;

/**
 * Makes CheckerUserProfileManagerPoint available from SingletonComponent.
 */
@ComponentContribution(
    entryPoints = "com.mi.earphone.login.export.CheckerUserProfileManagerPoint",
    components = "dagger.hilt.components.SingletonComponent"
)
public class CheckerUserProfileManagerPointRegistration {
}
