package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Adds the application class's injector entry point to the singleton component, through which the
 * application object is injected.
 */
@AggregatedDeps(
    entryPoints = "com.mi.earphone.FitnessApp_GeneratedInjector",
    components = "dagger.hilt.components.SingletonComponent"
)
public class FitnessAppInjectorRegistration {
}
