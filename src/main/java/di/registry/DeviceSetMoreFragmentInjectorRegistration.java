package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Adds the injector entry point of DeviceSetMoreFragment to the fragment component, which injects
 * that fragment.
 */
@AggregatedDeps(
    entryPoints = "com.mi.earphone.settings.ui.DeviceSetMoreFragment_GeneratedInjector",
    components = "dagger.hilt.android.components.FragmentComponent"
)
public class DeviceSetMoreFragmentInjectorRegistration {
}
