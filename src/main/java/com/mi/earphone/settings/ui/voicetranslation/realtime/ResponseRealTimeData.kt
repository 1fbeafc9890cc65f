/*
 * Pairs a response payload with its header and passes role lookup through to the payload's result.
 */
package com.mi.earphone.settings.ui.voicetranslation.realtime

data class ResponseRealTimeData(
    val payload: Payload,
    val header: ResponseHeader
) {
    fun getRoleId(isRole: Boolean = false): Int = payload.result.getRoleId(isRole)
}
