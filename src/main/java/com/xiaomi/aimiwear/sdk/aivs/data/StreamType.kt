/*
 * String stream types in a source-retained annotation. Matching is case-sensitive: STANDBY is
 * mixed case, while the others are uppercase.
 */
package com.xiaomi.aimiwear.sdk.aivs.data

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
annotation class StreamType {
    companion object {
        const val STANDBY = "Standby"         //随航
        const val AGENT = "AGENT"            //代理面板
        const val ROLE_PLAY = "ROLE_PLAY"      //角色扮演
    }
}
