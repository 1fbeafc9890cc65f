package di.registry;

import aggregation.ComponentContribution;

/**
 * Supplies the CheckUpdateViewModel key at the activity-retained scope.
 */
@ComponentContribution(
    modules = "com.mi.earphone.settings.ui.update.CheckUpdateViewModel_HiltModules.KeyModule",
    components = "dagger.hilt.android.components.ActivityRetainedComponent"
)
public class CheckUpdateKeyRegistration {
}
