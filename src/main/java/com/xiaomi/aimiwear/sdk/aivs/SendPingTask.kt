/*
 * A timer task that posts ClientPing events through aiEngine. It reads the pingNum and getPongNum
 * counters on AiSpeechEngine to decide whether to raise the weak-network tip or close the
 * exchange.
 */
package com.xiaomi.aimiwear.sdk.aivs

import com.xiaomi.ai.api.Sys
import com.xiaomi.ai.api.common.APIUtils
import com.xiaomi.ai.api.common.Event
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

import java.util.TimerTask

class SendPingTask(private val engine: AiSpeechEngine) : TimerTask() {

    override fun run() {
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + "AiSpeechEngine", "pingNum=== " + engine.pingNum + " =======" +
                    " getPongNum==" + engine.getPongNum)
        }
        // This check runs before the increment. With two pings out, an unchanged pong count
        // triggers tipsNetWork, while two pongs close the exchange.
        if (engine.pingNum == 2) {
            if (engine.getPongNum == engine.initialValue) {
                engine.tipsNetWork()
            } else if (engine.getPongNum == 2) {
                engine.closePingPong("getPongNum == secondTime")
                return
            }
        }
        // Sending needs a live pingTimer. The increment that reaches 3 posts nothing.
        if (engine.pingTimer != null) {
            engine.pingNum++
            if (engine.pingNum == 3) {
                return
            }
            val ping = Sys.ClientPing()
            val evt: Event<*> = APIUtils.buildEvent(ping)
            // Keeps the id of the most recently posted ping.
            engine.curPingId = evt.id
            if (LOG_DEBUG) {
                mLogHooker?.d(TAG_PREFIX + "AiSpeechEngine", "sendPing " + engine.curPingId)
            }
            engine.aiEngine?.postEvent(evt)
        }
    }
}
