package di.registry;

import aggregation.ComponentContribution;

/**
 * Registers the CheckUpdateFragment injector in each FragmentComponent.
 */
@ComponentContribution(
    entryPoints = "com.mi.earphone.settings.ui.update.CheckUpdateFragment_GeneratedInjector",
    components = "dagger.hilt.android.components.FragmentComponent"
)
public class CheckUpdateFragmentInjectorRegistration {
}
