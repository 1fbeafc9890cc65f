/*
 * Error codes for the radio ability, as plain Int constants checked only by lint through the
 * annotation. Codes 1 to 16 run without gaps and OTHER sits at 0xff (255), so 17 to 254 are free
 * for new codes. CONTENT_BLOCKED, CONTENT_DELETED and CONTENT_EXPIRED share one description but
 * stay separate values. A new code must be added both to the companion object and to the IntDef
 * list.
 */
package com.xiaomi.ability.radio.data

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Lint flags a parameter annotated with ErrorCode only when it is given a constant that is not in
 * this list, so a code declared below but left out here is reported as invalid.
 */
@IntDef(
    ErrorCode.NOT_INSTALL,
    ErrorCode.NOT_AUTH,
    ErrorCode.NOT_LOGIN,
    ErrorCode.NOT_PRIVACY,
    ErrorCode.NO_SOURCE,
    ErrorCode.NO_VIP,
    ErrorCode.NO_COPYRIGHT,
    ErrorCode.NO_FAVORITES,
    ErrorCode.BIND_FAIL,
    ErrorCode.NETWORK_ERROR,
    ErrorCode.PLAY_FAIL,
    ErrorCode.REQUEST_FAIL,
    ErrorCode.CONTENT_BLOCKED,
    ErrorCode.CONTENT_DELETED,
    ErrorCode.CONTENT_EXPIRED,
    ErrorCode.DECODE_ERROR,
    ErrorCode.OTHER
)
/**
 * SOURCE retention drops the annotation after compilation, so at runtime any Int can still reach
 * an annotated parameter and callers need their own fallback, such as OTHER.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
annotation class ErrorCode {
    companion object {
        /** 喜马拉雅未安装 */
        const val NOT_INSTALL = 1

        /** 喜马拉雅未授权 */
        const val NOT_AUTH = 2

        /** 喜马拉雅未登录 */
        const val NOT_LOGIN = 3

        /** 小爱未授权喜马拉雅 */
        const val NOT_PRIVACY = 4

        /** 节目没有源 */
        const val NO_SOURCE = 5

        /** 节目需要VIP权限 */
        const val NO_VIP = 6

        /** 节目无版权 */
        const val NO_COPYRIGHT = 7

        /** 没有收听记录/收藏 */
        const val NO_FAVORITES = 8

        /** 与软件绑定失败 */
        const val BIND_FAIL = 9

        /** 网络错误 */
        const val NETWORK_ERROR = 10

        /** 打开节目失败 */
        const val PLAY_FAIL = 11

        /** 请求失败 */
        const val REQUEST_FAIL = 12

        /** 节目失效 */
        const val CONTENT_BLOCKED = 13

        /** 节目失效 */
        const val CONTENT_DELETED = 14

        /** 节目失效 */
        const val CONTENT_EXPIRED = 15

        /** 节目解码错误 */
        const val DECODE_ERROR = 16

        /** 其他 */
        const val OTHER = 0xff
    }
}
