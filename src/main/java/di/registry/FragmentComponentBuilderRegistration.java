package di.registry;

import aggregation.ComponentContribution;

/**
 * Lets ActivityComponent hand out fragment component builders, so fragments are built beneath
 * their activity.
 */
@ComponentContribution(
    entryPoints = "dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint",
    components = "dagger.hilt.android.components.ActivityComponent"
)
public class FragmentComponentBuilderRegistration {
}
