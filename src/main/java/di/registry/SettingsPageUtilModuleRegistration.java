package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the settings page util module for installation in Hilt's singleton component.
 */
@AggregatedDeps(
    modules = "com.mi.earphone.settings.di.SettingsPageUtilModule",
    components = "dagger.hilt.components.SingletonComponent"
)
public class SettingsPageUtilModuleRegistration {
}
