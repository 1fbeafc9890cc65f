package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Adds Hilt's fragment-component builder entry point to the activity component, so that fragments
 * can build their own component from it.
 */
@AggregatedDeps(
    entryPoints = "dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint",
    components = "dagger.hilt.android.components.ActivityComponent"
)
public class FragmentComponentBuilderRegistration {
}
