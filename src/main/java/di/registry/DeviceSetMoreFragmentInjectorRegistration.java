package di.registry;

import aggregation.ComponentContribution;

/**
 * Registers the DeviceSetMoreFragment injector in each FragmentComponent.
 */
@ComponentContribution(
    entryPoints = "com.mi.earphone.settings.ui.DeviceSetMoreFragment_GeneratedInjector",
    components = "dagger.hilt.android.components.FragmentComponent"
)
public class DeviceSetMoreFragmentInjectorRegistration {
}
