package di.registry;

import aggregation.ComponentContribution;

/**
 * Makes MinePoint available from SingletonComponent.
 */
@ComponentContribution(
    entryPoints = "com.mi.earphone.mine.di.MinePoint",
    components = "dagger.hilt.components.SingletonComponent"
)
public class MinePointRegistration {
}
