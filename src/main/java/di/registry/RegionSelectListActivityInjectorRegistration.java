package di.registry;

import aggregation.ComponentContribution;

/**
 * Registers the RegionSelectListActivity injector for each activity component.
 */
@ComponentContribution(
    entryPoints = "com.xiaomi.fitness.login.region.RegionSelectListActivity_GeneratedInjector",
    components = "dagger.hilt.android.components.ActivityComponent"
)
public class RegionSelectListActivityInjectorRegistration {
}
