package di.registry;

import aggregation.ComponentContribution;

/**
 * Installs MineBinds into the SingletonComponent graph for the whole app.
 */
@ComponentContribution(
    modules = "com.mi.earphone.mine.di.MineBinds",
    components = "dagger.hilt.components.SingletonComponent"
)
public class MineBindsRegistration {
}
