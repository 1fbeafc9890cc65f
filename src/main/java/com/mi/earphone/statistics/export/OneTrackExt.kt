/*
 * Gives IOnetrack a process-wide accessor: the first read of instance or getInstance resolves the
 * implementation through the Hilt OneTrackPoint entry point, and lazy caches it for every later
 * call.
 */
package com.mi.earphone.statistics.export

import com.xiaomi.fitness.common.extensions.getApplication
import dagger.hilt.android.EntryPointAccessors

//通过 OneTrackPoint 获取 IOnetrack 实例
private val instanceDelegate = lazy {
    EntryPointAccessors.fromApplication(getApplication(), OneTrackPoint::class.java).oneTrackInstance
}

val IOnetrack.Companion.instance: IOnetrack get() = getInstance()

@JvmName("instanceOf")
fun IOnetrack.Companion.getInstance():IOnetrack{
    return instanceDelegate.value
}
