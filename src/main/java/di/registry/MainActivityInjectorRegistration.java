package di.registry;

import aggregation.ComponentContribution;

/**
 * Registers the MainActivity injector for each activity component.
 */
@ComponentContribution(
    entryPoints = "com.mi.earphone.main.MainActivity_GeneratedInjector",
    components = "dagger.hilt.android.components.ActivityComponent"
)
public class MainActivityInjectorRegistration {
}
