package di.registry;

import aggregation.ComponentContribution;

/**
 * Registers the RegionSelectActivity injector for each activity component.
 */
@ComponentContribution(
    entryPoints = "com.xiaomi.fitness.login.region.RegionSelectActivity_GeneratedInjector",
    components = "dagger.hilt.android.components.ActivityComponent"
)
public class RegionSelectActivityInjectorRegistration {
}
