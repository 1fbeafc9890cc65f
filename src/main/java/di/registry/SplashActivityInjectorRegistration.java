package di.registry;

import aggregation.ComponentContribution;

/**
 * Registers the SplashActivity injector for each activity component.
 */
@ComponentContribution(
    entryPoints = "com.xiaomi.fitness.login.SplashActivity_GeneratedInjector",
    components = "dagger.hilt.android.components.ActivityComponent"
)
public class SplashActivityInjectorRegistration {
}
