package di.registry;

import aggregation.ComponentContribution;

/**
 * Registers the PrivacyActivity injector for each activity component.
 */
@ComponentContribution(
    entryPoints = "com.xiaomi.fitness.login.privacy.PrivacyActivity_GeneratedInjector",
    components = "dagger.hilt.android.components.ActivityComponent"
)
public class PrivacyActivityInjectorRegistration {
}
