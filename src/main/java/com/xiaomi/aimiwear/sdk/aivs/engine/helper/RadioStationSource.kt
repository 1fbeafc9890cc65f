/*
 * Lint-checked marker that limits annotated Int values to NOT_SET (0) or FM (4), the constants in
 * its companion.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.helper

import androidx.annotation.IntDef

@IntDef(RadioStationSource.NOT_SET, RadioStationSource.FM)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
annotation class RadioStationSource {
    companion object{
        const val NOT_SET = 0
        const val FM = 4
    }
}
