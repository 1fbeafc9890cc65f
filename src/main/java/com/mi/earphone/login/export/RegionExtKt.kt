/*
 * Provides a lazily resolved RegionManager from Hilt plus helpers that read currentRegion; Java
 * sees them as static methods of RegionExtKt.
 */
@file:JvmName("RegionExtKt")

package com.mi.earphone.login.export

import com.xiaomi.fitness.common.extensions.application
import dagger.hilt.android.EntryPointAccessors

@get:JvmName("regionManagerInstance")
val RegionManager.Companion.instance: RegionManager by lazy {
    EntryPointAccessors.fromApplication(
        application,
        RegionManagerPoint::class.java
    ).regionManager
}

/**
 * The comparison ignores case, so "CN" also counts as inland; any other value, even empty, gives
 * false.
 */
fun RegionManager.isInland(): Boolean {
    return "cn".equals(currentRegion, true)
}

/**
 * Null and empty both mean not selected: "" gives false and "cn" gives true; the null check only
 * matters if an implementation returns null despite the non-null type.
 */
fun RegionManager.isRegionSelected(): Boolean {
    val region: String? = currentRegion
    return !(region === null || region.isEmpty())
}

fun RegionManager.Companion.getInstance(): RegionManager = instance
