package com.xiaomi.aimiwear.sdk.aivs.engine.policy.timber

/**
 * A single named countdown that can be restarted or cancelled; countdownTime is in seconds.
 */
interface ITimeOut {

    /**
     * 定时器是否激活
     */
    fun isActive(): Boolean

    /**
     * Returns the node name only while a countdown is pending, otherwise null.
     */
    fun timerNode(): String?

    /**
     * 启动定时器
     *
     * @param reason
     * @param countdownTime
     */
    fun restartTimer(reason: String? = "", countdownTime: Long)

    /**
     * 取消定时器
     *
     * @param reason
     */
    fun cancelTimer(reason: String? = "")

}
