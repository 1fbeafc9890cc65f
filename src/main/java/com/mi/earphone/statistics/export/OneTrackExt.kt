package com.mi.earphone.statistics.export

import com.xiaomi.fitness.common.extensions.getApplication
import dagger.hilt.android.EntryPointAccessors

//通过 OneTrackPoint 获取 IOnetrack 实例
private val instance by lazy {
    // Resolved once on first use, so the Hilt singleton graph must exist before any report call.
    EntryPointAccessors.fromApplication(getApplication(), OneTrackPoint::class.java).oneTrackInstance
}

/**
 * Always returns the same lazily resolved instance.
 */
fun IOnetrack.Companion.getInstance():IOnetrack{
    return instance
}
