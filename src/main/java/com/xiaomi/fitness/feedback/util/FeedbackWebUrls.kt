/*
 * Builds the feedback FAQ page address from a region-dependent host, the device model and two tag
 * ids.
 */
package com.xiaomi.fitness.feedback.util

import com.mi.earphone.login.export.RegionManager
import com.mi.earphone.login.export.getInstance
import com.xiaomi.fitness.common.log.Logger
import java.util.Locale

private const val HOST_OPERATION: String = "https://%shelp.example"
private const val TAG = "FeedbackWebUrls"

fun getFeedbackFAQUrl(
    model: String?,
    wideTagId: Int,
    tagId: Int
): String {

    StringBuilder().apply {
        append(getHost())
        append("/html/feedback-faq/index.html")
        // A null or empty model still adds the model parameter, with an empty value.
        val modelStr = if (model.isNullOrEmpty()) "" else model
        append("?model=$modelStr")
        append("&wideTagId=$wideTagId")
        append("&tagId=$tagId")
        append("&tagContent=zzz")
        append("#/")

    }.run {
        return this.toString()
    }
}

private fun getHost(): String {
    val region = RegionManager.getInstance().currentRegion.lowercase(Locale.ROOT)
    Logger.i(TAG, "getHost: region = $region")
    // The region fills the host's format slot: "cn" fills it with nothing, and any other region,
    // e.g. "de", fills it with "de." in front of the host name.
    if (region == "cn") {
        return String.format(HOST_OPERATION, "")
    }
    return String.format(HOST_OPERATION, "$region.")
}
