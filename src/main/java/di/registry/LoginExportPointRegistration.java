package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the login export entry point with Hilt's singleton component.
 */
@AggregatedDeps(
    entryPoints = "com.mi.earphone.login.export.LoginExportPoint",
    components = "dagger.hilt.components.SingletonComponent"
)
public class LoginExportPointRegistration {
}
