/*
 * Pushes a requested voice wake-up value to the remote service-improvement switch endpoint. The
 * endpoint takes all three switches at once, so the call also sends the stored speech-recognition
 * and app-service states. Only a successful result writes the three values back through
 * SettingsStateManager; a failed result or a thrown exception leaves stored state unchanged. Each
 * outcome hands the callback to its own notify function, run on Dispatchers.Main.
 */
package com.xiaomi.ai.internal.config

import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.ai.internal.constants.SettingsConstants
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.imporvement.ServiceImprovementRepository
import com.xiaomi.aimiwear.sdk.aivs.utils.SpeechEngineHelper
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspends for the network call; check is the requested wake-up state. The callback is never
 * invoked here directly but passed to whichever notify function matches the outcome.
 */
internal suspend fun CoroutineScope.setVoiceWakeupValue(
        check: Boolean,
        oonAction: (Boolean, String?) -> Unit
    ) {
        try {
            val repository = ServiceImprovementRepository()

            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "SettingsStateManager","设置语音唤醒 isEnableVoiceWakeUp="+check
                    +"==isEnableSpeechRecognition"+SettingsStateManager.voiceOptimizationState)

            // 调用完整的 API，传入所有三个参数
            val result = repository.updateServiceImprovementSwitch(
                isEnableVoiceWakeUp = check,
                isEnableSpeechRecognition = SettingsStateManager.voiceOptimizationState,
                isEnableAppService = SettingsStateManager.appServiceState,
                deviceId = SpeechEngineHelper.getDeviceId(LibContextHolder.getContext()),
                token = AiSpeechEngine.INSTANCE.authorization,
            )

            if (result.isSuccess) {
                SettingsStateManager.saveSettingState(SettingsConstants.ItemIds.VOICE_WAKE_UP_SWITCH,check)
                // The other two switches are saved with the very values that were just sent, so
                // local state mirrors what the server accepted.
                SettingsStateManager.saveSettingState(SettingsConstants.ItemIds.VOICE_OPTIMIZATION_SWITCH,SettingsStateManager.voiceOptimizationState)
                SettingsStateManager.saveSettingState(SettingsConstants.ItemIds.APP_SERVICE_LOG,SettingsStateManager.appServiceState)
                if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + javaClass.simpleName, "设置 voice_wakeup:" + check)
                // 在主线程更新 UI
                withContext(Dispatchers.Main) {
                    notifyVoiceWakeupSucceeded(oonAction)
                }
            } else {
                // 在主线程更新 UI
                withContext(Dispatchers.Main) {
                    // Reached when the call returned without throwing but its result is not a
                    // success; nothing is saved in this case.
                    notifyVoiceWakeupRejected(oonAction)
                }
            }
        } catch (e: Exception) {
            // 在主线程更新 UI
            withContext(Dispatchers.Main) {
                notifyVoiceWakeupFailed(e, oonAction)
            }
        }
    }
