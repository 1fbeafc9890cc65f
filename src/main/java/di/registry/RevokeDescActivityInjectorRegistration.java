package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Adds the injector entry point of RevokeDescActivity to the activity component, which injects
 * that activity.
 */
@AggregatedDeps(
    entryPoints = "com.mi.earphone.mine.revoke.RevokeDescActivity_GeneratedInjector",
    components = "dagger.hilt.android.components.ActivityComponent"
)
public class RevokeDescActivityInjectorRegistration {
}
