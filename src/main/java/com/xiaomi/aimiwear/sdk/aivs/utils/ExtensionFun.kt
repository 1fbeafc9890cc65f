package com.xiaomi.aimiwear.sdk.aivs.utils

import com.xiaomi.common.Optional

/**
 * Optional helpers: the value of a present Optional, else null.
 */
object ExtensionFun {
    fun <T> getOrNull(optional: Optional<T>?): T? = if (optional != null && optional.isPresent) optional.get() else null

    @JvmName("getOrNullExt")
    fun <T> Optional<T>?.getOrNull(): T? = getOrNull(this)

    @get:JvmName("orNullExt")
    val <T> Optional<T>?.orNull: T? get() = getOrNull(this)
}
