package di.registry;

import aggregation.ComponentContribution;

/**
 * Binds DeviceSetMoreVM into each ViewModelComponent for the factory.
 */
@ComponentContribution(
    modules = "com.mi.earphone.settings.ui.DeviceSetMoreVM_HiltModules.BindsModule",
    components = "dagger.hilt.android.components.ViewModelComponent"
)
public class DeviceSetMoreBindsRegistration {
}
