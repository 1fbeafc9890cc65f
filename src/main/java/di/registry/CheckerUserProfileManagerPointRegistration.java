package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the checker user-profile manager entry point with Hilt's singleton component.
 */
@AggregatedDeps(
    entryPoints = "com.mi.earphone.login.export.CheckerUserProfileManagerPoint",
    components = "dagger.hilt.components.SingletonComponent"
)
public class CheckerUserProfileManagerPointRegistration {
}
