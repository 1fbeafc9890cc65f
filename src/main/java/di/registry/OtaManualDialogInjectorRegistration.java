package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Adds the OTA manual dialog's injector entry point to the fragment component, so that this dialog
 * is injected like a fragment.
 */
@AggregatedDeps(
    entryPoints = "com.xiaomi.fitness.debug.ota.OtaManualDialog_GeneratedInjector",
    components = "dagger.hilt.android.components.FragmentComponent"
)
public class OtaManualDialogInjectorRegistration {
}
