package da

import com.xiaomi.aimiwear.sdk.aivs.engine.policy.timber.ITimeOut

/**
 * One armed countdown of a timeout timer: runs the timeout action once when it fires.
 */
class TimeoutRunnable(
    private val timer: ITimeOut,
    private val reason: String?,
    private val action: () -> Unit
) : Runnable {
    private val createdAt = System.currentTimeMillis()

    override fun run() = action()

    fun describe(): String = "TimeoutRunnable(node=${timer.timerNode()}, reason=$reason, armedAt=$createdAt)"
}
