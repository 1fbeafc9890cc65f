package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Installs the settings MainContentModule into the activity component rather than the singleton
 * one, so its bindings exist per activity.
 */
@AggregatedDeps(
    modules = "com.mi.earphone.settings.di.MainContentModule",
    components = "dagger.hilt.android.components.ActivityComponent"
)
public class MainContentModuleRegistration {
}
