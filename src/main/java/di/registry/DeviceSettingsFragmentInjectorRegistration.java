package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Adds the device settings fragment's injector entry point to the fragment component, which
 * injects that fragment.
 */
@AggregatedDeps(
    entryPoints = "com.mi.earphone.settings.ui.DeviceSettingsFragment_GeneratedInjector",
    components = "dagger.hilt.android.components.FragmentComponent"
)
public class DeviceSettingsFragmentInjectorRegistration {
}
