/*
 * Moshi-mapped request and response models for the service-improvement privacy settings, grouped
 * as nested classes. The request and the result's Data both carry a PrivacySet and a watermark.
 */
package com.xiaomi.aimiwear.sdk.aivs.imporvement

import androidx.annotation.Keep
import com.squareup.moshi.Json

class ServiceImprovementBean {


    /**
     * Watermark may be null here, but the returned Data always carries one.
     */
    @Keep
    data class ServiceImprovementUpdateRequest(
        @field:Json(name = "privacy")
        val privacy: PrivacySet,
        @field:Json(name = "device_id")
        val device_id: String,
        @field:Json(name = "watermark")
        val watermark: Long?
    )

    /**
     * Data is nullable, so readers must handle a result that has only a code and a message.
     */
    @Keep
    data class ServiceImprovementResult(
        @field:Json(name = "code")
        val code: Int,
        @field:Json(name = "message")
        val message: String,
        @field:Json(name = "data")
        val data: Data?
    )


    @Keep
    data class Data(
        @field:Json(name = "status")
        val status: Boolean,
        @field:Json(name = "watermark")
        val watermark: Long,
        @field:Json(name = "privacy")
        val privacy: ServiceImprovementBean.PrivacySet?
    )

    @Keep
    data class PrivacySet(
        @field:Json(name = "voice_wakeup")
        val voice_wakeup: Boolean,
        @field:Json(name = "client_log_upload")
        val client_log_upload: Boolean,
        @field:Json(name = "speech_recognition")
        val speech_recognition: Boolean
    )


}
