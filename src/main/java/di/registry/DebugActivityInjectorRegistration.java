package di.registry;

import aggregation.ComponentContribution;

/**
 * Registers the DebugActivity injector for each ActivityComponent.
 */
@ComponentContribution(
    entryPoints = "com.xiaomi.fitness.debug.function.DebugActivity_GeneratedInjector",
    components = "dagger.hilt.android.components.ActivityComponent"
)
public class DebugActivityInjectorRegistration {
}
