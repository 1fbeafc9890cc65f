package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the settings page util entry point with Hilt's singleton component.
 */
@AggregatedDeps(
    entryPoints = "com.mi.earphone.settings.export.SettingsPageUtilPoint",
    components = "dagger.hilt.components.SingletonComponent"
)
public class SettingsPageUtilPointRegistration {
}
