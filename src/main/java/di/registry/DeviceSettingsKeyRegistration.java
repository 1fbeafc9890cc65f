package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Installs the device settings view model's key module into the activity-retained component, which
 * marks that view model as injectable.
 */
@AggregatedDeps(
    modules = "com.mi.earphone.settings.ui.DeviceSettingsViewModel_HiltModules.KeyModule",
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class DeviceSettingsKeyRegistration {
}
