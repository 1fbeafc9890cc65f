/*
 * Fetches this device's service-improvement switches from ServiceImprovementRepository, using the
 * device id from the library context and the speech engine's authorization, and on a successful
 * response stores the privacy flags through SettingsStateManager. Any exception thrown during the
 * fetch or a save is caught and dropped silently, so settings written before the failing call stay
 * written and later ones are skipped.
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

internal suspend fun CoroutineScope.voiceWakeUpValueCoroutine() {
    try {
        with(ServiceImprovementRepository()) {
            getServiceImprovementSwitch(
                SpeechEngineHelper.getDeviceId(LibContextHolder.getContext()),
                AiSpeechEngine.INSTANCE.authorization
            ).apply {
                // Only a response that reports success leads to any save; otherwise the function
                // ends without writing.
                if (isSuccess) {
                    if (LOG_DEBUG) {
                        mLogHooker?.d(
                            TAG_PREFIX + this@voiceWakeUpValueCoroutine::class.java.simpleName,
                            "voice_wakeup:${data?.data?.privacy?.voice_wakeup}" +
                                    "=recognition:=${data?.data?.privacy?.speech_recognition}" +
                                    "=appService:=${data?.data?.privacy?.client_log_upload}"
                        )
                    }
                    // A null data, inner data or privacy skips all three saves; voice wakeup is
                    // written first, then speech recognition, then client log upload.
                    data?.data?.privacy?.apply {
                        SettingsStateManager.saveSettingState("voice_wakeup_switch", voice_wakeup)
                        SettingsStateManager.saveSettingState("voice_optimization_switch", speech_recognition)
                        SettingsStateManager.saveSettingState("app_service_log", client_log_upload)
                    }
                }
            }
        }
    } catch (exception: Exception) {

    }
}
