package di.registry;

import aggregation.ComponentContribution;

/**
 * Supplies the DeviceSettingsViewModel key at the activity-retained scope.
 */
@ComponentContribution(
    modules = "com.mi.earphone.settings.ui.DeviceSettingsViewModel_HiltModules.KeyModule",
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class DeviceSettingsKeyRegistration {
}
