package di.registry;

import aggregation.ComponentContribution;

/**
 * Installs MainPageModule into SingletonComponent.
 */
@ComponentContribution(
    modules = "com.mi.earphone.main.di.MainPageModule",
    components = "dagger.hilt.components.SingletonComponent"
)
public class MainPageModuleRegistration {
}
