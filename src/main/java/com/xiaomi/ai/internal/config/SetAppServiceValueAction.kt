/*
 * Sends the app-service flag to the service-improvement repository, together with the current
 * voice wake-up and voice optimization states, the device id and the engine authorization. Only
 * when the repository reports success does it save all three flags through SettingsStateManager.
 * That object's stored wake-up and optimization values are read before the update and written back
 * after it. Each outcome reaches the callback on the main dispatcher: success, a reported failure,
 * or a thrown exception with its message.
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

internal suspend fun CoroutineScope.setAppServiceValueAction(check: Boolean,oonAction:(Boolean,String?)->Unit) {
    try {
        val serviceImprovement: ServiceImprovementRepository = ServiceImprovementRepository()
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + "SettingsStateManager", "APP 服务"+check+"==getAppServiceLog"+SettingsStateManager.appServiceState)
        }
        val result = serviceImprovement.updateServiceImprovementSwitch(
            SettingsStateManager.voiceWakeUpState,
            SettingsStateManager.voiceOptimizationState,
            check,
            SpeechEngineHelper.getDeviceId(LibContextHolder.getContext()),
            AiSpeechEngine.INSTANCE.getAuthorization()
        )
        // Local settings change only after a successful update, so a rejected update leaves stored
        // state as it was.
        if (result.isSuccess){
            //保存服务日志权限
            SettingsStateManager.saveSettingState("app_service_log", check)
            // Wake-up and optimization are re-saved with the same values sent above, keeping
            // storage in step with this update.
            SettingsStateManager.saveSettingState("voice_optimization_switch", SettingsStateManager.voiceOptimizationState)
            SettingsStateManager.saveSettingState("voice_wakeup_switch", SettingsStateManager.voiceWakeUpState)
            if (LOG_DEBUG) {
                mLogHooker?.d(TAG_PREFIX + this::class.java.simpleName, "APP 服务:"+check)
            }
            withContext(Dispatchers.Main) {
                oonAction(true, null)
            }
        }else{
            withContext(Dispatchers.Main) {
                oonAction(false, null)
            }
        }
    }catch (e:Exception){
        // Exceptions from creating the repository, the update call or the saves all end here with
        // the exception's message.
        withContext(Dispatchers.Main) {
            oonAction(false, e.message)
        }
    }
}
