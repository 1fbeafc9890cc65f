package di.registry;

import aggregation.ComponentContribution;

/**
 * Binds DeviceSettingsViewModel into each ViewModelComponent for the factory.
 */
@ComponentContribution(
    modules = "com.mi.earphone.settings.ui.DeviceSettingsViewModel_HiltModules.BindsModule",
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class DeviceSettingsBindsRegistration {
}
