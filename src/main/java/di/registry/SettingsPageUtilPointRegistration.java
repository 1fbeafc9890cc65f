package di.registry;

import aggregation.ComponentContribution;

/**
 * Makes SettingsPageUtilPoint available from SingletonComponent.
 */
@ComponentContribution(
    entryPoints = "com.mi.earphone.settings.export.SettingsPageUtilPoint",
    components = "dagger.hilt.components.SingletonComponent"
)
public class SettingsPageUtilPointRegistration {
}
