package di.registry;

import aggregation.ComponentContribution;

/**
 * Registers the DeviceSettingsFragment injector in each FragmentComponent.
 */
@ComponentContribution(
    entryPoints = "com.mi.earphone.settings.ui.DeviceSettingsFragment_GeneratedInjector",
    components = "dagger.hilt.android.components.FragmentComponent"
)
public class DeviceSettingsFragmentInjectorRegistration {
}
