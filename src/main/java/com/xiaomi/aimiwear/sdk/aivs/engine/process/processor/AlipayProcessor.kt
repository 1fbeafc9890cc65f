/*
 * Runs the ALIPAY_AQ_HEALTH health-code flow for a dialog. Callers first set state through
 * setAudioStartTime, setQueryAsr and updateAgentType. process then restarts the timer, moves the
 * engine and state machine into the Alipay state, and sends either a plain event or the cached
 * first voice merged with the event. audioStartTime goes back to 0 after each send, while
 * currentOpenAgentType is cleared only on the open-agent branch, so the setters must run again
 * before each process call.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process.processor

import android.content.Context

import com.xiaomi.ai.api.common.InstructionHeader
import com.xiaomi.ai.wear.spec.config.AgentType
import com.xiaomi.ai.wear.spec.stream.StreamDataType
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.engine.state.EngineStateMachine
import com.xiaomi.aimiwear.sdk.aivs.standbycp.StandbyCpAudioManager
import com.xiaomi.aimiwear.sdk.aivs.standbycp.StandbyCpCache
import com.xiaomi.aimiwear.sdk.base.log.aiLogi

class AlipayProcessor(
    val context: Context,
    private val mstandbyCpCache: StandbyCpCache,
    private val mStandbyCpAudioManager: StandbyCpAudioManager
) {

    // Alipay-related properties
    private var audioStartTime: Long = 0
    /**
     * Both fields stay null until setQueryAsr is called and are passed as they are into the merged
     * send and the confirm reason text.
     */
    private var queryAsr: String? = null
    private var queryAsrTime: Long? = null
    private var currentOpenAgentType: AgentType? = null

    val TAG = "AlipayProcessor"


    /**
     * 处理健康码指令
     */
    fun process(header: InstructionHeader?, dialogId: String?, transactionId: String) {
        sendAQHealthEvent(header, dialogId, transactionId)
    }

    /**
     * 发送健康码敏感事件
     */
    fun sendAQHealthEvent(header: InstructionHeader?, dialogId: String?, transactionId: String) {
        aiLogi(this, TAG, "sendAQHealthEvent:  dialogId=$dialogId, transactionId=$transactionId, currentOpenAgentType=$currentOpenAgentType")
        if (currentOpenAgentType == AgentType.ALIPAY_AQ_HEALTH) {
            AiSpeechEngine.INSTANCE.postSpeechBegin()
        }
        preProcessPayment()
        EngineStateMachine.onAlipayAqHealthEnter()
        EngineStateMachine.onAlipayEnter("handleAqHealth--refactored-dialogid=$dialogId")
        AiSpeechEngine.INSTANCE.changeAlipayStatus(true, "handleAqHealth")
        AiSpeechEngine.INSTANCE.onMonitorEvent("dialog_state")

        // On the open-agent path the intent is confirmed, the event is sent with an empty string
        // and null, and the first-voice cache is cleared and marked as sent. The agent type is
        // then reset, so the next call takes the merged path unless updateAgentType runs again.
        if (currentOpenAgentType == AgentType.ALIPAY_AQ_HEALTH) {
            mstandbyCpCache.confirmStandbyCpIntent("$queryAsr instruction received, open AgentType.ALIPAY_AQ_HEALTH")

            mStandbyCpAudioManager.sendAqHealthEvent(
                header,
                dialogId,
                "",
                null
            )
            mstandbyCpCache.clearFirstVoiceCache("First voice sent")
            mstandbyCpCache.markFirstVoiceSent("send complete, open AgentType.ALIPAY_AQ_HEALTH.")
            currentOpenAgentType = null
        } else {
            // Otherwise audioStartTime, which is 0 if setAudioStartTime was not called, marks
            // where the cached first voice starts, and it is sent with the stored query text and
            // time.
            mStandbyCpAudioManager.sendFirstVoiceCacheMergedAndEvent(
                audioStartTime,
                StreamDataType.ALIPAY_AQ_HEALTH_AUDIO_CACHE_FIRST,
                header,
                dialogId,
                queryAsr,
                queryAsrTime,
                "alipay-aqhealth"
            )
        }
        audioStartTime = 0
    }



    /**
     * 设置音频开始时间
     */
    fun setAudioStartTime(stopAudioDuration:Long,currentRoundUsedAudioDuration: Long) {
        // Stop 5000 and used 1200 gives 3800. The inputs are not checked, so a used value larger
        // than stop produces a negative start.
        audioStartTime = stopAudioDuration-currentRoundUsedAudioDuration
        aiLogi(this, TAG, "setAudioStartTime: $audioStartTime (stop=$stopAudioDuration, used=$currentRoundUsedAudioDuration)")
    }

    /**
     * 设置查询文本
     */
    fun setQueryAsr(query: String?,time:Long) {
        aiLogi(this, TAG, "setQueryAsr: $query, time=$time")
        queryAsr = query
        queryAsrTime=time
    }

    /**
     * 更新代理类型
     */
    fun updateAgentType(agentType: AgentType) {
        aiLogi(this, TAG, "updateAgentType, agentType=$agentType")
        currentOpenAgentType = agentType
    }

    /**
     * 支付处理前
     */
    fun preProcessPayment() {
        aiLogi(this, "preProcessPayment:" + "aqhealth")
        AiSpeechEngine.INSTANCE.restartTimer("aqhealth", AiSpeechEngine.INSTANCE.countdownTime())
    }

    /**
     * 退出
     */
    fun exit() {
        aiLogi(this, TAG, "exit()")
        mStandbyCpAudioManager.clearStandbyCpCache("resetAlipayAqhealth")
    }
}
