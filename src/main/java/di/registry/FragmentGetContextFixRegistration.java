package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Installs Hilt's FragmentGetContextFix flag module into the singleton component, where that
 * flag's binding is provided.
 */
@AggregatedDeps(
    modules = "dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule",
    components = "dagger.hilt.components.SingletonComponent"
)
public class FragmentGetContextFixRegistration {
}
