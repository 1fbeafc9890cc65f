/*
 * Maps origin key names to Key objects and resolves one for the environment code
 * EnvironmentManager currently holds.
 */
package com.xiaomi.fitness.debug

import com.xiaomi.fitness.debug.env.EnvironmentManager
import com.xiaomi.fitness.debug.http.Key
import java.util.concurrent.ConcurrentHashMap

open class Switcher {
   private val mEnvironmentManager by lazy {
        EnvironmentManager.instance
    }
    val mKeys: MutableMap<String,Key> = ConcurrentHashMap<String,Key>()

    public fun getRealKey(origin:String):String?{
        // Gives null when no Key is registered for the origin.
        return mKeys.get(origin)?.get(mEnvironmentManager.current)
    }
}
