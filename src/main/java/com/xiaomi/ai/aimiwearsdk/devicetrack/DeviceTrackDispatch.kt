/*
 * Routes tracking events from the glasses. Three event names get special handling, and every other
 * named event goes with its map to EventTrackHelper.doEventTrack. Image tracks arrive as UTF-8
 * JSON bytes in contentData and are uploaded unchanged. Crop and photo-fail events carry a JSON
 * string in payload, which is parsed into fields and sent on to the speech engine. Each handler
 * catches its own parse and conversion errors and logs them.
 */
package com.xiaomi.ai.aimiwearsdk.devicetrack

import android.text.TextUtils
import com.xiaomi.ai.api.Application
import com.xiaomi.ai.wear.spec.event.voice.XiaoAiDeviceTrackEvent
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.data.ImageEventCache
import com.xiaomi.aimiwear.sdk.aivs.engine.helper.ImageTrackTimeHelper
import com.xiaomi.aimiwear.sdk.aivs.onetrack.EventTrackHelper
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrackEvent
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import org.json.JSONObject
import java.nio.charset.StandardCharsets

object DeviceTrackDispatch {

    /**
     * 眼镜端打点分发
     * map 中包含额外信息
     * payload 中是纯文本数据，根据业务定制格式
     */
    fun dispatchTrackEvent(event: XiaoAiDeviceTrackEvent) {
        val eventName = event.eventName
        aiLogi("=track= DeviceTrackDispatch", "dispatchTrackEvent, eventName = $eventName, payload = ${event.payload}")
        // An empty or null name stops dispatch before the when, so no event is tracked.
        if (TextUtils.isEmpty(eventName)) {
            aiLogW("=track= DeviceTrackDispatch", "dispatchTrackEvent, dispatch fail for null eventName")
            return
        }

        // Each special case returns early, so these three names never reach the generic
        // doEventTrack call below.
        when (eventName) {
            "device_image_track" -> {
                handleDeviceImageTrack(event.contentData)
                return
            }
            "crop_track" -> {
                handleImageCropTrack(event.payload)
                return
            }
            "take_phone_fail" -> {
                handleImageFailTrack(event.payload)
                return
            }
        }

        EventTrackHelper.doEventTrack(eventName, event.map)
    }

    fun handleDeviceImageTrack(byteArray: ByteArray?) {
        aiLogi("=track= DeviceTrackDispatch", "handleDeviceImageTrack, byteArraySize = ${byteArray?.size}")
        if (byteArray == null) {
            aiLogW("=track= DeviceTrackDispatch", "handleDeviceImageTrack, handle fail for null byteArray")
            return
        }

        try {
            // The bytes are decoded as UTF-8 and sent unchanged as the event payload. The text is
            // not checked as JSON here.
            val jsonString = String(byteArray, StandardCharsets.UTF_8)
            aiLogi("=track= DeviceTrackDispatch", "handleDeviceImageTrack, execute track upload, jsonString = $jsonString")
            EventTrackHelper.doEventTrack(
                EventTrackEvent.EXECUTE.point(), "1634.4.2.1.48821",
                jsonString, null, true
            )
        } catch (e: Exception) {
            aiLogE("=track= DeviceTrackDispatch", "handleDeviceImageTrack, parse data error = ${e.message}", e)
        }
    }

    fun handleImageCropTrack(payload: String?) {
        if (TextUtils.isEmpty(payload)) {
            aiLogW("=track= DeviceTrackDispatch", "handleImageCropTrack, handle fail for null payload")
            return
        }
        try {
            // Requires the keys request_id, is_crop and crop_type. A missing key makes the getter
            // throw, the catch below logs it, and a partial payload sends nothing.
            val jsonObject = JSONObject(payload!!)
            val requestId = jsonObject.getString("request_id")
            val isCrop = jsonObject.getBoolean("is_crop")
            val cropType = jsonObject.getString("crop_type")
            aiLogi("=track= DeviceTrackDispatch", "handleImageCropTrack, send event success, requestId = $requestId, isCrop = $isCrop, cropType = $cropType")
            AiSpeechEngine.INSTANCE.eventTrackImageCrop(requestId, isCrop, cropType)
        } catch (e: Exception) {
            aiLogE("=track= DeviceTrackDispatch", "handleImageCropTrack, payload json parse error:", e)
        }
    }

    fun handleImageFailTrack(payload: String?) {
        if (TextUtils.isEmpty(payload)) {
            aiLogW("=track= DeviceTrackDispatch", "handleImageFailTrack, handle fail for null payload")
            return
        }

        try {
            val jsonObject = JSONObject(payload!!)
            // Expects the keys code, msg and rid. code must be 1 to 5 to map to a result code; for
            // example, 2 becomes FILE_LOW_POWER_FAIL.
            val failCode = jsonObject.getInt("code")
            val desc = jsonObject.getString("msg")
            val requestId = jsonObject.getString("rid")

            // 未知错误码会在强转时抛出异常，由下方 catch 记录
            val uploadResourceResultCode = when (failCode) {
                1 -> Application.UploadResourceResultCode.FILE_TOKEN_PHOTO_FAIL
                2 -> Application.UploadResourceResultCode.FILE_LOW_POWER_FAIL
                3 -> Application.UploadResourceResultCode.FILE_HIGH_TEMP_FAIL
                4 -> Application.UploadResourceResultCode.FILE_LOW_STORAGE_FAIL
                5 -> Application.UploadResourceResultCode.FILE_BLOCKED_PRIVATE_LIGHT_FAIL
                else -> {}
            } as Application.UploadResourceResultCode

            // The result's resourceId comes from ImageEventCache, not from the payload.
            val uploadResourceResult = Application.UploadResourceResult()
            uploadResourceResult.code = uploadResourceResultCode
            uploadResourceResult.desc = desc
            // 从缓存获取
            uploadResourceResult.resourceId = ImageEventCache.resourceId

            aiLogi("=track= DeviceTrackDispatch", "handleImageFailTrack, send event success, failCode = $failCode, uploadCode = $uploadResourceResultCode, requestId = $requestId")
            // The failure result is posted to the engine under the request id taken from rid. Only
            // after that is the fixed QA timeline event recorded.
            AiSpeechEngine.INSTANCE.postEvent(uploadResourceResult, requestId, null, null, false, true)

            ImageTrackTimeHelper.trackQATimeLineEvent(
                "-300", "固件拍照失败"
            )
        } catch (e: Exception) {
            aiLogE("=track= DeviceTrackDispatch", "handleImageFailTrack, payload json parse error:", e)
        }
    }
}
