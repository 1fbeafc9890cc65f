package di.registry;

import aggregation.ComponentContribution;

/**
 * Registers the OtaManualDialog injector in FragmentComponent.
 */
@ComponentContribution(
    entryPoints = "com.xiaomi.fitness.debug.ota.OtaManualDialog_GeneratedInjector",
    components = "dagger.hilt.android.components.FragmentComponent"
)
public class OtaManualDialogInjectorRegistration {
}
