/*
 * Holds the header of a request; only status is mutable, appId defaults to "android" and the other
 * optional fields default to null.
 */
package com.mi.earphone.settings.ui.voicetranslation.realtime

data class RequestHeader(
    var status: Int,
    val translate: String?,
    val appId: String? = "android",
    val scene: String,
    val source: String? = null,
    val type: String? = null,
    val ttsParams: TTSParamsObject? = null,
    val deviceModel: String? = null,
) {

}
