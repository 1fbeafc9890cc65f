package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Adds Hilt's view-component builder entry point to the activity component, so that views can
 * build their own component from it.
 */
@AggregatedDeps(
    entryPoints = "dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint",
    components = "dagger.hilt.android.components.ActivityComponent"
)
public class ViewComponentBuilderRegistration {
}
