package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Adds the check-update fragment's injector entry point to the fragment component, through which
 * the fragment gets injected.
 */
@AggregatedDeps(
    entryPoints = "com.mi.earphone.settings.ui.update.CheckUpdateFragment_GeneratedInjector",
    components = "dagger.hilt.android.components.FragmentComponent"
)
public class CheckUpdateFragmentInjectorRegistration {
}
