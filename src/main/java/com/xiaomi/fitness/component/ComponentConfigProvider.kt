package com.xiaomi.fitness.component

/**
 * Provides some [ComponentConfiguration]s.
 */
interface ComponentConfigProvider {

    /**
     * Construct a set of [ComponentConfiguration]
     */
    fun constructSet(): Set<ComponentConfiguration>
}
