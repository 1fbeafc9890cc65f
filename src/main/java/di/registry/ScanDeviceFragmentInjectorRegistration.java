package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Adds the scan device fragment's injector entry point to the fragment component, which injects
 * that fragment.
 */
@AggregatedDeps(
    entryPoints = "com.mi.earphone.device.manager.ui.scan.ScanDeviceFragment_GeneratedInjector",
    components = "dagger.hilt.android.components.FragmentComponent"
)
public class ScanDeviceFragmentInjectorRegistration {
}
