package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Installs the device settings view model's binds module into the view model component, where that
 * view model is bound.
 */
@AggregatedDeps(
    modules = "com.mi.earphone.settings.ui.DeviceSettingsViewModel_HiltModules.BindsModule",
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class DeviceSettingsBindsRegistration {
}
