package di.registry;

import aggregation.ComponentContribution;

/**
 * Registers the RevokeDescActivity injector for each activity component.
 */
@ComponentContribution(
    entryPoints = "com.mi.earphone.mine.revoke.RevokeDescActivity_GeneratedInjector",
    components = "dagger.hilt.android.components.ActivityComponent"
)
public class RevokeDescActivityInjectorRegistration {
}
