package di.registry;

import aggregation.ComponentContribution;

/**
 * Makes LoginExportPoint available from SingletonComponent.
 */
@ComponentContribution(
    entryPoints = "com.mi.earphone.login.export.LoginExportPoint",
    components = "dagger.hilt.components.SingletonComponent"
)
public class LoginExportPointRegistration {
}
