package di.registry;

import aggregation.ComponentContribution;

/**
 * Registers the RevokeWarnActivity injector for each activity component.
 */
@ComponentContribution(
    entryPoints = "com.mi.earphone.mine.revoke.RevokeWarnActivity_GeneratedInjector",
    components = "dagger.hilt.android.components.ActivityComponent"
)
public class RevokeWarnActivityInjectorRegistration {
}
