package di.registry;

import aggregation.ComponentContribution;

/**
 * Installs Hilt's fragment getContext flag module into the singleton graph.
 */
@ComponentContribution(
    modules = "dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule",
    components = "dagger.hilt.components.SingletonComponent"
)
public class FragmentGetContextFixRegistration {
}
