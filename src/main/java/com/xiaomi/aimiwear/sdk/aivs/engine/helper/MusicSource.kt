/*
 * Lint-checked marker that limits annotated Int parameters and types to the three music-source
 * constants in its companion.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.helper

import androidx.annotation.IntDef

@IntDef(MusicSource.DEFAULT, MusicSource.QQ, MusicSource.NET_EASE)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
annotation class MusicSource {
    companion object {
        const val DEFAULT = 1
        const val QQ = 2
        const val NET_EASE = 3
    }
}
