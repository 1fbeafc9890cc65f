/*
 * Maps an agent type to the engine calls that enter it, and reports whether the engine's current
 * dialog state counts as immersive voice standby. Each handled type first switches
 * EngineStateMachine into its state, then posts the matching stream dialog skill event and sends
 * state 6 to the device, in that order.
 */
package com.xiaomi.ai.internal.agent

import com.xiaomi.ai.api.FullScreenTemplate
import com.xiaomi.ai.wear.spec.config.AgentType
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.engine.state.EngineStateMachine
import com.xiaomi.aimiwear.sdk.base.log.aiLogi

object AgentManager {
    private const val TAG = "AgentManager"
    fun dispatchAgentInternal(type: AgentType) {
        aiLogi(this, TAG, "dispatchAgentInternal, type = ${type.name}")
        // Matching compares type.name with each constant's toString(), so a constant that
        // overrides toString would never match; any type without a branch only logs and does
        // nothing.
        when (type.name) {
            AgentType.ENGLISH_TEACHER.toString() -> {
                EngineStateMachine.onEnglishTeacherEnter()
                AiSpeechEngine.INSTANCE.postEnterThirdPartyLLMSkillEvent(FullScreenTemplate.StreamDialogType.ENGLISH_TEACHER_SKILL)
                AiSpeechEngine.INSTANCE.sendEventToDevice(state = 6)
            }

            AgentType.ALIPAY_AQ_HEALTH.toString() -> {
                EngineStateMachine.enterInnerAliAqHealthState()
                AiSpeechEngine.INSTANCE.postEnterThirdPartyLLMSkillEvent(FullScreenTemplate.StreamDialogType.ALI_AQ_SKILL)
                AiSpeechEngine.INSTANCE.sendEventToDevice(state = 6)
                AiSpeechEngine.INSTANCE.updateAgentType(AgentType.ALIPAY_AQ_HEALTH)
            }
        }
    }

    //语音待机是否处于沉浸式状态
    fun isVoiceStandbyImmersive(): Boolean {
        val dialogState = EngineStateMachine.dialogState()
        aiLogi(
            this,
            TAG,
            "isVoiceStandbyImmersive, curDialogState = $dialogState"
        )
        // True only for dialog state 5; every other value, logged above, gives false.
        return dialogState == 5
    }

}
