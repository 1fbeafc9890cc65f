package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Adds the main activity's injector entry point to the activity component, which injects that
 * activity.
 */
@AggregatedDeps(
    entryPoints = "com.mi.earphone.main.MainActivity_GeneratedInjector",
    components = "dagger.hilt.android.components.ActivityComponent"
)
public class MainActivityInjectorRegistration {
}
