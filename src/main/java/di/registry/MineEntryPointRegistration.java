package di.registry;

import aggregation.ComponentContribution;

/**
 * Makes MineEntryPoint available as a singleton-scoped entry point.
 */
@ComponentContribution(
    entryPoints = "com.mi.earphone.mine.export.MineEntryPoint",
    components = "dagger.hilt.components.SingletonComponent"
)
public class MineEntryPointRegistration {
}
