/*
 * Wraps the improvement service calls in suspend functions that read or write the per-device
 * privacy switches and turn every outcome into a DataResult. A response counts as success only
 * when its code is 200 and its data has status true. Any other response gives an error with an
 * empty message, and a thrown exception gives an error carrying its toString.
 */
package com.xiaomi.aimiwear.sdk.aivs.imporvement

import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.xiaomi.aimiwear.sdk.base.tools.SensitiveLogUtils

internal class ServiceImprovementRepository {

    /**
     * Taken at construction, so creating a repository triggers the shared Retrofit setup and fixes
     * the base host.
     */
    val improvementService =
        ServiceImprovementFactory.provideService(ServiceImprovementService::class.java)

    /**
     * 获取上传开关状态
     */
    suspend fun getServiceImprovementSwitch(
        deviceId: String,
        token: String
    ): DataResult<ServiceImprovementBean.ServiceImprovementResult> {
        return try {
            // Sent as the query string, for example ?deviceId=abc for deviceId abc.
            val devices = mapOf<String, String>("deviceId" to deviceId)
            val response = improvementService.getServiceImprovementSwitch(token, devices)
            // The whole response wrapper, not just its data, is returned on success.
            if (response.code == 200) {
                val data = response.data
                if (data != null && data.status == true) {
                    DataResult.success(response)
                } else {
                    DataResult.error("")
                }
            } else {
                DataResult.error("")
            }
        } catch (e: Exception) {
            DataResult.error(e.toString())
        }
    }

    /**
     * 更新开关状态
     */
    suspend fun updateServiceImprovementSwitch(
        isEnableVoiceWakeUp: Boolean,
        isEnableSpeechRecognition: Boolean,
        isEnableAppService: Boolean,
        deviceId: String,
        token: String
    ): DataResult<ServiceImprovementBean.ServiceImprovementResult> {
        if (LOG_DEBUG) {
            val tag = TAG_PREFIX + "ServiceImprovementRepository"
            // The token goes through SensitiveLogUtils.encrypt before being logged, while the
            // three flags are logged as given.
            val msg = "updateServiceImprovementSwitch：${SensitiveLogUtils.encrypt(token)}" + ",isEnableVoiceWakeUp:$isEnableVoiceWakeUp," + " isEnableSpeechRecognition:$isEnableSpeechRecognition" + ",isEnableAppService:$isEnableAppService"
            mLogHooker?.d(tag, msg)
        }
        return try {
            // isEnableAppService fills client_log_upload, and watermark is the current time in
            // epoch milliseconds.
            val request = ServiceImprovementBean.ServiceImprovementUpdateRequest(
                ServiceImprovementBean.PrivacySet(
                    voice_wakeup = isEnableVoiceWakeUp,
                    client_log_upload = isEnableAppService,
                    speech_recognition = isEnableSpeechRecognition
                ),
                device_id = deviceId,
                watermark = System.currentTimeMillis()
            )

            // Named arguments leave contentType at its JSON default.
            val response = improvementService.updateServiceImprovementSwitch(
                token = token,
                requestBody = request
            )
            if (response.code == 200) {
                val data = response.data
                if (data != null && data.status == true) {
                    DataResult.success(response)
                } else {
                    DataResult.error("")
                }
            } else {
                DataResult.error("")
            }
        } catch (e: Exception) {
            if (LOG_DEBUG) {
                val tag = TAG_PREFIX + javaClass.simpleName
                mLogHooker?.d(tag, "updateServiceImprovementSwitch：Exception:${e.message},${e.printStackTrace()}")
            }
            // Logged whether or not LOG_DEBUG is set.
            aiLogE("updateServiceImprovementSwitch failed", e)
            DataResult.error(e.toString())
        }
    }
}
