package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Adds the region select list activity's injector entry point to the activity component, which
 * injects that activity.
 */
@AggregatedDeps(
    entryPoints = "com.xiaomi.fitness.login.region.RegionSelectListActivity_GeneratedInjector",
    components = "dagger.hilt.android.components.ActivityComponent"
)
public class RegionSelectListActivityInjectorRegistration {
}
