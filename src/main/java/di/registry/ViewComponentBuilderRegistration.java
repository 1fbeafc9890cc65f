package di.registry;

import aggregation.ComponentContribution;

/**
 * Lets ActivityComponent hand out view component builders for views in that activity.
 */
@ComponentContribution(
    entryPoints = "dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint",
    components = "dagger.hilt.android.components.ActivityComponent"
)
public class ViewComponentBuilderRegistration {
}
