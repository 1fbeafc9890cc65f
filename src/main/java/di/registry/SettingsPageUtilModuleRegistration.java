package di.registry;

import aggregation.ComponentContribution;

/**
 * Installs SettingsPageUtilModule into SingletonComponent.
 */
@ComponentContribution(
    modules = "com.mi.earphone.settings.di.SettingsPageUtilModule",
    components = "dagger.hilt.components.SingletonComponent"
)
public class SettingsPageUtilModuleRegistration {
}
