package di.registry;

import aggregation.ComponentContribution;

/**
 * Makes MainPageUtilsPoint available from SingletonComponent.
 */
@ComponentContribution(
    entryPoints = "com.mi.earphone.main.export.MainPageUtilsPoint",
    components = "dagger.hilt.components.SingletonComponent"
)
public class MainPageUtilsPointRegistration {
}
