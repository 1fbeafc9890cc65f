package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Adds the region select activity's injector entry point to the activity component, which injects
 * that activity.
 */
@AggregatedDeps(
    entryPoints = "com.xiaomi.fitness.login.region.RegionSelectActivity_GeneratedInjector",
    components = "dagger.hilt.android.components.ActivityComponent"
)
public class RegionSelectActivityInjectorRegistration {
}
