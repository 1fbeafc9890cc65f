package di.registry;

import aggregation.ComponentContribution;

/**
 * Registers the application's generated injector with SingletonComponent.
 */
@ComponentContribution(
    entryPoints = "com.mi.earphone.FitnessApp_GeneratedInjector",
    components = "dagger.hilt.components.SingletonComponent"
)
public class FitnessAppInjectorRegistration {
}
