package di.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the main page utils entry point with Hilt's singleton component.
 */
@AggregatedDeps(
    entryPoints = "com.mi.earphone.main.export.MainPageUtilsPoint",
    components = "dagger.hilt.components.SingletonComponent"
)
public class MainPageUtilsPointRegistration {
}
