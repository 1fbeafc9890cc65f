package di.registry;

import aggregation.ComponentContribution;

/**
 * Registers the ScanDeviceFragment injector in each FragmentComponent.
 */
@ComponentContribution(
    entryPoints = "com.mi.earphone.device.manager.ui.scan.ScanDeviceFragment_GeneratedInjector",
    components = "dagger.hilt.android.components.FragmentComponent"
)
public class ScanDeviceFragmentInjectorRegistration {
}
