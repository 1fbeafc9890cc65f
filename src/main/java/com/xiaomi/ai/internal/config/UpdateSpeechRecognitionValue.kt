/*
 * Sends the speech-recognition switch to the service-improvement backend along with the current
 * wake-up and app-service states, and saves all three locally only when the backend reports
 * success. The result goes to the callback on the Main dispatcher: true on success, false with
 * null on a refused response, and false with the exception text if the request or a save throws.
 */
package com.xiaomi.ai.internal.config

import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.imporvement.ServiceImprovementRepository
import com.xiaomi.aimiwear.sdk.aivs.utils.SpeechEngineHelper
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.updateSpeechRecognitionValue(
    isEnableSpeechRecognition: Boolean,
    callResultBlock: (Boolean, String?) -> Unit
) {
    try {
        if (LOG_DEBUG) {
            mLogHooker?.d(
                TAG_PREFIX + "SettingsStateManager",
                "设置识别 isEnableVoiceWakeUp=" + SettingsStateManager.voiceWakeUpState + "==isEnableSpeechRecognition" + isEnableSpeechRecognition
            )
        }
        // The wake-up and app-service values are re-sent from SettingsStateManager's cached state,
        // so this request changes only the speech-recognition value.
        val response =
            ServiceImprovementRepository().updateServiceImprovementSwitch(
                SettingsStateManager.voiceWakeUpState,
                isEnableSpeechRecognition,
                SettingsStateManager.appServiceState,
                SpeechEngineHelper.getDeviceId(LibContextHolder.context),
                AiSpeechEngine.INSTANCE.getAuthorization()
            )
        if (response.isSuccess) {
            if (LOG_DEBUG) {
                mLogHooker?.d(
                    TAG_PREFIX + this@updateSpeechRecognitionValue.javaClass.simpleName,
                    "=result==" + response.data
                )
            }
            // Saving comes after the success check, so a refused request leaves the stored
            // switches as they were. The wake-up and app-service values are written back
            // unchanged.
            SettingsStateManager.saveSettingState(
                "voice_wakeup_switch",
                SettingsStateManager.voiceWakeUpState
            )
            SettingsStateManager.saveSettingState(
                "voice_optimization_switch",
                isEnableSpeechRecognition
            )
            SettingsStateManager.saveSettingState(
                "app_service_log",
                SettingsStateManager.appServiceState
            )
            withContext(Dispatchers.Main) {
                callResultBlock(true, null)
            }
        } else {
            withContext(Dispatchers.Main) {
                callResultBlock(false, null)
            }
        }
    } catch (e: Exception) {
        // Exceptions from the request or the saves end up here, and the callback still runs on
        // Main. Inside withContext, the log tag takes its name from the class of that block's own
        // scope.
        withContext(Dispatchers.Main) {
            if (LOG_DEBUG) {
                mLogHooker?.d(
                    TAG_PREFIX +
                            this.javaClass.simpleName,
                    "exception voice_wakeup: false"
                )
            }
            callResultBlock(false, e.toString())
        }
    }
}
