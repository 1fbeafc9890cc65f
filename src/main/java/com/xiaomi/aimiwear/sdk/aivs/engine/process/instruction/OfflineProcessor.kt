/*
 * Handles Offline.CloudStop instructions by reading two optional durations from the payload and
 * handing them to the ApplicationProcessor given at construction. process switches on the runtime
 * payload type, and any other payload is only logged.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process.instruction

import com.xiaomi.ai.api.Offline
import com.xiaomi.ai.api.common.Instruction
import com.xiaomi.ai.api.common.InstructionHeader
import com.xiaomi.aimiwear.sdk.aivs.utils.ExtensionFun
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.aiLogW

/**
 * Processor for Offline namespace instructions
 */
class OfflineProcessor(private val applicationProcessor: ApplicationProcessor) :
    InstructionProcessor<Any> {

    override val TAG: String = "=ofp="
    /**
     * Only CloudStop is listed, and InstructionDispatcher looks processors up by exact payload
     * class, so the dispatcher routes nothing else here; the else branch below only covers direct
     * calls with other payloads.
     */
    override val supportedInstructionTypes: Set<Class<out Any>> = setOf(
        Offline.CloudStop::class.java
    )

    override fun process(header: InstructionHeader?, dialogId: String?, instruction: Instruction<out Any>) {
        aiLogi(this, "process: ${header?.fullName}, dialogId: $dialogId")

        when (val payload = instruction.payload) {
            is Offline.CloudStop -> handleCloudStop(payload)
            else -> {
                aiLogW(this, "Unsupported payload type: ${payload?.javaClass?.simpleName}")
            }
        }
    }
    /**
     * 处理 CloudStop 指令
     * 解析 stopAudioDuration 和 currentRoundUsedAudioDuration，设置开始发送音频的时间点
     */
    fun handleCloudStop(stop: Offline.CloudStop) {
        val stopAudioDuration = with(ExtensionFun) { stop.stopAudioDuration.getOrNull() }
        val currentRoundUsedAudioDuration = with(ExtensionFun) { stop.currentRoundUsedAudioDuration.getOrNull() }

        aiLogi(this, "handleCloudStop: stopAudioDuration=$stopAudioDuration, currentRoundUsedAudioDuration=$currentRoundUsedAudioDuration")

        // Both fields must be present, otherwise nothing is forwarded. The difference is computed
        // here only for the log (for example, stop 5000 and used 1200 gives 3800), and the raw
        // pair is passed on to setAudioStartTime.
        if (stopAudioDuration != null && currentRoundUsedAudioDuration != null) {
            val audioStartTime = stopAudioDuration - currentRoundUsedAudioDuration
            aiLogi(this, "Calculated audio startTime: $audioStartTime ms")
            applicationProcessor.setAudioStartTime(stopAudioDuration,currentRoundUsedAudioDuration)
        } else {
            aiLogW(this, "CloudStop missing required duration fields")
        }
    }
}
