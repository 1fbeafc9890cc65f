package di.registry;

import aggregation.ComponentContribution;

/**
 * Registers the FeedBackDeviceActivity injector for each activity component.
 */
@ComponentContribution(
    entryPoints = "com.xiaomi.fitness.feedback.bugreport.FeedBackDeviceActivity_GeneratedInjector",
    components = "dagger.hilt.android.components.ActivityComponent"
)
public class FeedBackDeviceActivityInjectorRegistration {
}
