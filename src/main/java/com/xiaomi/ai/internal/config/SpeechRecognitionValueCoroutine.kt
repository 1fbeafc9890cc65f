/*
 * Fetches this device's service-improvement switches from ServiceImprovementRepository, passing
 * the device id from the library context and the speech engine's authorization, and on a
 * successful response stores the speech recognition, voice wakeup and client log upload flags
 * through SettingsStateManager. Any exception thrown while fetching or saving is caught and
 * dropped, so the caller gets no error and no setting is written after the failing call.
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

internal suspend fun CoroutineScope.speechRecognitionValueCoroutine() {
    try {
        with(ServiceImprovementRepository()) {
            getServiceImprovementSwitch(
                SpeechEngineHelper.getDeviceId(LibContextHolder.getContext()),
                AiSpeechEngine.INSTANCE.authorization
            ).apply {
                // Nothing is saved unless the response reports success, so a failed response
                // writes no setting.
                if (isSuccess) {
                    if (LOG_DEBUG) {
                        mLogHooker?.d(
                            TAG_PREFIX + this@speechRecognitionValueCoroutine::class.java.simpleName,
                            "voice_wakeup:${data?.data?.privacy?.voice_wakeup}" +
                                    "=recognition:=${data?.data?.privacy?.speech_recognition}" +
                                    "=appService:=${data?.data?.privacy?.client_log_upload}"
                        )
                    }
                    // If data, its inner data or privacy is null, this block is skipped and no
                    // setting is written.
                    data?.data?.privacy?.apply {
                        SettingsStateManager.saveSettingState("voice_optimization_switch", speech_recognition)
                        SettingsStateManager.saveSettingState("voice_wakeup_switch", voice_wakeup)
                        SettingsStateManager.saveSettingState("app_service_log", client_log_upload)
                    }
                }
            }
        }
    } catch (exception: Exception) {

    }
}
