/*
 * Keeps the speech engine's shared state in one singleton: dialog mode, TTS state, translation
 * state, connection state, the last dialog node, a payment or health sub-state and the current
 * stream id. Enter, exit and connection callbacks change these fields, request or abandon audio
 * focus, and most of them push dialog, connection and TTS state to the device through
 * syncStateToDevice. A dialog state change always resets the TTS state to 0 first, so a TTS value
 * has to be set after it. onDialogNode records the last node and plays a cue sound for a few
 * nodes, skipping repeats and any node while the dialog is idle.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.state

import android.media.AudioManager
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.R
import com.xiaomi.aimiwear.sdk.aivs.config.ConfigCache
import com.xiaomi.aimiwear.sdk.aivs.engine.helper.ImageTrackTimeHelper
import com.xiaomi.aimiwear.sdk.aivs.engine.helper.ToneHelper
import com.xiaomi.aimiwear.sdk.aivs.player.SoundPlayer
import com.xiaomi.aimiwear.sdk.aivs.utils.ExtensionFun
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/**
 * Dialog states in use: 0 idle, 2 dialog, 3 standby, 4 Alipay, 5 immersive standby, 6 voice
 * feedback, 7 English teacher.
 */
internal object EngineStateMachine {

    internal enum class InnerState { NONE, STATE_ALIPAY, STATE_ALI_DIRECT_PAY, STATE_ALI_AQ_HEALTH }

    private val dialogState: AtomicInteger = AtomicInteger(0)
    private val ttsState: AtomicInteger = AtomicInteger(0)
    private val translationState = AtomicInteger(0)
    private var engineState = 1     // 0：已连接，1：未连接
    private var dialogNode = "idle"
    /**
     * Starts null, so every inner-state predicate is false until an enter method runs; only
     * onAlipayExit clears it, to NONE.
     */
    private var mInnerState: InnerState? = null
    private var streamId: String? = null
    internal var recording = false   // 设备端是否处于录音状态

    fun dialogState() = dialogState.get()
    fun ttsState() = ttsState.get()
    fun engineState() = engineState
    fun translationState() = translationState.get()
    fun streamId() = streamId
    fun innerState(): InnerState? = mInnerState

    fun isTranslating() = translationState() == 1
    /**
     * State 2 is read both as continuous dialog and as recording; the device-side flag is the
     * separate recording field.
     */
    fun isContinuousDialog() = dialogState.get() == 2// 连续对话模式
    fun isRecording() = dialogState() == 2
    fun isIdle() = dialogState() == 0
    fun isStandBy() = dialogState() == 3
    fun isStandByImmersive() = dialogState() == 5
    fun isVoiceFeedBack() = dialogState() == 6

    fun isEnglishTeacher() = dialogState() == 7

    /**
     * Returns the device flag set by setDeviceRecording, not the dialog-state check in
     * isRecording.
     */
    fun getRecording() = recording

    fun isInnerAliPayState() = (mInnerState == InnerState.STATE_ALIPAY)
    fun isInnerAliAgsState() = (mInnerState == InnerState.STATE_ALI_DIRECT_PAY || mInnerState == InnerState.STATE_ALI_AQ_HEALTH)
    fun isInnerAliAqHealth() = (mInnerState == InnerState.STATE_ALI_AQ_HEALTH)
    fun isNoNeedWelcomePage() = (mInnerState == InnerState.STATE_ALIPAY || mInnerState == InnerState.STATE_ALI_DIRECT_PAY || mInnerState == InnerState.STATE_ALI_AQ_HEALTH)

    /**
     * 第一次发送语音事件
     */
    fun isFirstVoiceSendDuplexEvent() =
        !(isStandByImmersive() || isEnglishTeacher() || isInnerAliAqHealth() || isStandBy())

    /**
     * Only a real change resets TTS and syncs; a repeated value is just logged, so reconnect
     * events do not spam the device.
     */
    fun onEngineState(engineState: Int) {
        aiLogi(
            "EngineStateMachine",
            "onEngineState:$engineState",
        )
        if (engineState() != engineState) {
            this.engineState = engineState
            aiLogi("EngineStateMachine", "resetTtsState")
            ttsState.set(0)
            syncStateToDevice()
        }
    }

    /**
     * Setting the node back to "idle" makes the first node of the new dialog differ from the last
     * one and not be dropped as a repeat.
     */
    fun onDialogEnter() {
        aiLogi("EngineStateMachine", "onDialogEnter")
        streamId = null
        dialogNode = "idle"
        onDialogStateChange(2)
        AudioFocusState.doFocusRequest(AiSpeechEngine.INSTANCE.appContext, "onDialogEnter")
    }

    /**
     * Called by most enter methods; every call wipes the TTS state, so ordering matters for
     * callers that also set TTS.
     */
    fun onDialogStateChange(state: Int) {
        dialogState.set(state)
        AiSpeechEngine.INSTANCE.onDialogState(state)
        aiLogi("EngineStateMachine", "resetTtsState")
        ttsState.set(0)
        syncStateToDevice()
    }

    fun onDialogExit(playSound: Boolean) {
        aiLogi("EngineStateMachine", "onDialogExit, playSound = $playSound")
        // The exit node must run before the state becomes 0, since onDialogNode returns early
        // while idle and the exit sound would be lost.
        onDialogNode("dialog_exit", playSound)
        // reset dialog state
        onDialogStateChange(0)
    }

    fun onTtsStateChange(state: Int) {
        aiLogi("EngineStateMachine", "onTtsStateChange, state = $state")
        ttsState.set(state)
        syncStateToDevice()
    }

    /**
     * Connection state is marked lost first so the sync goes out even when no dialog is active;
     * only a non-idle dialog is finished and gets the tip.
     */
    fun onDisconnected() {
        aiLogi("EngineStateMachine", "onDisconnected")
        onEngineState(1)
        if (!isIdle()) {
            ImageTrackTimeHelper.trackNetDisconnectedFail()
            AiSpeechEngine.INSTANCE.finishSession(reason = "network disconnected.")
            val audioManager = AiSpeechEngine.INSTANCE.appContext.getSystemService(AudioManager::class.java)
            val mode = audioManager?.mode
            // If the AudioManager is missing, mode is null, the check is false and the tip still
            // plays.
            val isPhoneCallMode =
                mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION
            if (isPhoneCallMode) {
                aiLogi("EngineStateMachine", "skip weak-network tip due to active phone call")
            } else {
                playTipSound()
            }
        }
    }

    fun setDeviceRecording(isRecording: Boolean) {
        recording = isRecording
    }

    /**
     * Plays a voice-specific tone and also sends the weak-network text as a synthesized response.
     * A missing auth config leads to an empty device id for the tone lookup.
     */
    fun playTipSound() {
        val tune = ConfigCache.authConfig
        val currentTone = ToneHelper.getTuneByDeviceId(tune?.deviceId ?: "")
        aiLogi("EngineStateMachine", "currentTone:$currentTone")
        // Vendor "XiaoMi_male" picks the xinghe sound, "XiaoMi_youzi" the youzi sound, and any
        // other vendor the default sound.
        val soundRes = when (currentTone.vendor) {
            "XiaoMi_male" -> R.raw.network_not_disconnect_xinghe
            "XiaoMi_youzi" -> R.raw.network_not_disconnect_youzi
            else -> R.raw.network_not_disconnect
        }
        AiSpeechEngine.INSTANCE.playTipSound(soundRes) {
            aiLogi("EngineStateMachine", "onNetworkState disconnect")
        }
        // A fresh random id serves as the response's transaction id; the first argument is taken
        // from the generated instruction's header, which can be null.
        val transactionId = UUID.randomUUID().toString()
        val tts = AiSpeechEngine.INSTANCE.appContext.getString(R.string.tip_tts_weak_network)
        val sysException = AiSpeechEngine.INSTANCE.generateSysExceptionInstruction(7, tts, transactionId)
        AiSpeechEngine.INSTANCE.onTextResponseSynthesizer(
            sysException?.header?.transactionId?.let { with(ExtensionFun) { it.getOrNull() } },
            transactionId,
            tts,
            true,
            sysException.toString(),
            streamId().orEmpty(),
        )
    }

    fun onConnected() {
        aiLogi("EngineStateMachine", "onConnected")
        onEngineState(0)
    }

    /**
     * Sets state 7 and resets TTS directly instead of through onDialogStateChange, so
     * syncStateToDevice is not called here.
     */
    fun onEnglishTeacherEnter() {
        aiLogi("EngineStateMachine", "onEnglishTeacherEnter")
        streamId = null
        dialogNode = "idle"
        dialogState.set(7)
        AiSpeechEngine.INSTANCE.onDialogState(7)
        aiLogi("EngineStateMachine", "resetTtsState")
        ttsState.set(0)
        AudioFocusState.doFocusRequest(AiSpeechEngine.INSTANCE.appContext, "onDialogEnter")
    }

    /**
     * The stream id is stored even when alipayStatus is set, but then the state, focus and node
     * are left unchanged.
     */
    fun onStandbyEnter(streamId: String?) {
        aiLogi("EngineStateMachine", "onStandbyEnter, streamId = $streamId")
        this.streamId = streamId
        if (AiSpeechEngine.INSTANCE.alipayStatus) return
        onDialogStateChange(3)
        AudioFocusState.doFocusRequest(AiSpeechEngine.INSTANCE.appContext, "onStandbyEnter")
        onDialogNode("standby_enter")
    }

    /**
     * Only gives up audio focus; the dialog state stays 3 until another state change.
     */
    fun onStandbyExit() {
        aiLogi("EngineStateMachine", "onStandbyExit")
        AudioFocusState.doFocusAbandon(AiSpeechEngine.INSTANCE.appContext, "onStandbyExit")
    }

    fun onStandbyImmersiveEnter(streamId: String?) {
        aiLogi("EngineStateMachine", "onStandbyImmersiveEnter, streamId = $streamId")
        this.streamId = streamId
        if (AiSpeechEngine.INSTANCE.alipayStatus) return
        onDialogStateChange(5)
        AudioFocusState.doFocusRequest(AiSpeechEngine.INSTANCE.appContext, "onStandbyImmersiveEnter")
        onDialogNode("standby_immersive")
    }

    fun onStandbyImmersiveExit() {
        aiLogi("EngineStateMachine", "onStandbyImmersiveExit")
        AudioFocusState.doFocusAbandon(AiSpeechEngine.INSTANCE.appContext, "onStandbyImmersiveExit")
    }

    /**
     * Unlike the standby entries this does not check alipayStatus; its node has no sound, so only
     * dialogNode changes.
     */
    fun onVoiceFeedBackEnter(streamId: String?) {
        aiLogi("EngineStateMachine", "onVoiceFeedBackEnter, streamId = $streamId")
        this.streamId = streamId
        onDialogStateChange(6)
        AudioFocusState.doFocusRequest(AiSpeechEngine.INSTANCE.appContext, "onVoiceFeedBackEnter")
        onDialogNode("voice_feedback_enter")
    }

    /**
     * State 4 matches none of the is* predicates, so all of them return false here.
     */
    fun onAlipayAqHealthEnter() {
        aiLogi("EngineStateMachine", "onAlipayAqHealthEnter")
        this.streamId = null
        dialogNode = "idle"
        onDialogStateChange(4)
        AudioFocusState.doFocusRequest(AiSpeechEngine.INSTANCE.appContext, "onStandbyEnter")
    }

    /**
     * The streamId argument is only logged, not stored.
     */
    fun onAlipayEnter(streamId: String?) {
        aiLogi("onAlipayEnter $streamId")
        onDialogStateChange(4)
        AudioFocusState.doFocusRequest(AiSpeechEngine.INSTANCE.appContext, "onStandbyEnter")
        onDialogNode("standby_cp")
    }

    /**
     * Clears only the inner sub-state; the dialog state is left as it was.
     */
    fun onAlipayExit() {
        aiLogi("onAlipayExit")
        mInnerState = InnerState.NONE
        AudioFocusState.doFocusAbandon(AiSpeechEngine.INSTANCE.appContext, "onAlipayExit")
    }

    /**
     * Does not sync to the device; the translation state is only read locally through
     * isTranslating.
     */
    fun onTranslationStateChange(state: Int) {
        aiLogi("EngineStateMachine", "onTranslationStateChange, state = $state")
        translationState.set(state)
    }

    fun onDialogNode(node: String, isPlaySound: Boolean = true, ignoreSameNode: Boolean = false) {
        aiLogi(
            "EngineStateMachine",
            "onDialogNode, node = $node, isPlaySound = $isPlaySound, dialogState = $dialogState"
        )
        // ignoreSameNode bypasses both checks; for example, node "standby_enter" arriving while
        // dialogNode is already "standby_enter" returns here unless the flag is true.
        if ((isIdle() || (node == dialogNode))&&!ignoreSameNode) {
            aiLogW(
                "EngineStateMachine",
                "it is maybe same node: dialogNode = $dialogNode, node = $node"
            )
            return
        }
        dialogNode = node
        // -1 means no sound; nodes not listed below only update dialogNode.
        var soundRes = -1
        var isNlpWait = false
        when (node) {
            "standby_enter" -> soundRes = R.raw.standby_enter
            "dialog_exit" -> soundRes = R.raw.dialog_exit
            "asr_restart" -> soundRes = R.raw.asr_final
            "nlp_wait" -> {
                // Marks TTS state 2 and syncs it; any failure is swallowed so the wait sound still
                // plays.
                try {
                    onTtsStateChange(2)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                isNlpWait = true
                soundRes = R.raw.nlp_wait
            }
        }
        // With isPlaySound false the node is still recorded, which keeps a later identical node
        // from sounding.
        if (isPlaySound && soundRes > 0) {

            aiLogi(
                "EngineStateMachine",
                "onDialogNode, node = $node, isPlaySound = $isPlaySound, " +
                        "dialogState = $dialogState, soundRes=$soundRes, ==Skip-StopTTS=," +
                        " asr_final=${R.raw.asr_final}, NLP_WAIT=${R.raw.nlp_wait}, " +
                        "DIALOG_EXIT=${R.raw.dialog_exit} "
            )

            // isNlpWait is not passed on: the player has no TTS to stop, its stop() ends only its
            // own previous sound, so speech already playing goes on under the nlp_wait sound.
            SoundPlayer.INSTANCE.playSound(AiSpeechEngine.INSTANCE.appContext, soundRes)
        }
    }

    fun syncStateToDevice() {
        aiLogi("EngineStateMachine", "syncStateToDevice, isVoiceFeedBack = ${isVoiceFeedBack()}")
        // 语音反馈状态按状态码 3 同步给设备
        val stateCode = if (isVoiceFeedBack()) 3 else dialogState()
        AiSpeechEngine.INSTANCE.syncStateToDevice(stateCode, engineState(), ttsState())
    }

    /**
     * The three enter methods only set the sub-state; none of them changes the dialog state or
     * syncs.
     */
    fun enterInnerAliPayState() {
        aiLogi("EngineStateMachine", "enterInnerAliPayState")
        mInnerState = InnerState.STATE_ALIPAY
    }

    fun enterInnerDirectPayState() {
        aiLogi("EngineStateMachine", "enterInnerDirectPayState")
        mInnerState = InnerState.STATE_ALI_DIRECT_PAY
    }

    fun enterInnerAliAqHealthState() {
        aiLogi("EngineStateMachine", "enterInnerAliAqHealthState")
        mInnerState = InnerState.STATE_ALI_AQ_HEALTH
    }

}
