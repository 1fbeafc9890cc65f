/*
 * Answers the websocket layer's region query by reading the current region from the RegionManager
 * instance afresh on every access.
 */
package com.xiaomi.fitness.login.request

import com.mi.earphone.login.export.RegionManager
import com.mi.earphone.login.export.getInstance
import com.xiaomi.fitness.net.websocket.RegionQuery
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RegionQueryImpl @Inject constructor() : RegionQuery {
    override val region: String
        get() = RegionManager.getInstance().currentRegion
}
