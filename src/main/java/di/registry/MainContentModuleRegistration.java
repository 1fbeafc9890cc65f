package di.registry;

import aggregation.ComponentContribution;

/**
 * Installs MainContentModule per activity, not app-wide.
 */
@ComponentContribution(
    modules = "com.mi.earphone.settings.di.MainContentModule",
    components = "dagger.hilt.android.components.ActivityComponent"
)
public class MainContentModuleRegistration {
}
