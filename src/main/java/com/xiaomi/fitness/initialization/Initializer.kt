package com.xiaomi.fitness.initialization

import com.xiaomi.fitness.component.ComponentConfigProvider
import com.xiaomi.fitness.component.ComponentConfiguration

/**
 * Supplies the set of all component configurations, one new instance per class.
 */
class Initializer : ComponentConfigProvider {
    override fun constructSet(): MutableSet<ComponentConfiguration> {
        // mutableSetOf keeps insertion order. None of these classes overrides equals, so each of
        // the five distinct instances stays in the set.
        return mutableSetOf<ComponentConfiguration>().apply {
            add(FitApp_ComponentConfiguration())
            add(DeviceManager_ComponentConfiguration())
            add(DeviceSettings_ComponentConfiguration())
            add(Login_ComponentConfiguration())
            add(Statistics_ComponentConfiguration())
        }
    }
}
