package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Adds the debug activity's injector entry point to the activity component, which injects that
 * activity.
 */
@AggregatedDeps(
    entryPoints = "com.xiaomi.fitness.debug.function.DebugActivity_GeneratedInjector",
    components = "dagger.hilt.android.components.ActivityComponent"
)
public class DebugActivityInjectorRegistration {
}
