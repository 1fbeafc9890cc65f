/*
 * Shared mutable state for one image event flow: ids, flags, timing and a timeline list. reset
 * clears the resource id, the dialog id, the image flags and the tracking data. It leaves pushId,
 * commandReceivedTime, failResult, imageUploadRequestId and isSkipResumeEvent unchanged.
 */
package com.xiaomi.aimiwear.sdk.aivs.data

import com.xiaomi.aimiwear.sdk.aivs.data.model.TimeLineEvent

object ImageEventCache {
    var resourceId: String = ""
    var isThinkWithImage: Boolean = false
    var commandReceivedTime: Long? = null
    var failResult = 1
    val successResult: Int = 0
    var dialogId: String? = null
    var pushType: Int = 0
    var pushId: String? = null
    var isImageQA: Boolean = false
    var hasReceivedCloudResponse = false
    var isSkipResumeEvent = false
    var imageUploadRequestId: String? = null
    var timeLine: MutableList<TimeLineEvent> = mutableListOf()
    fun reset() {
        resourceId = ""
        isThinkWithImage = false
        dialogId = null
        isImageQA = false
        hasReceivedCloudResponse = false
        resetTrackParams()
    }

    fun resetTrackParams() {
        // Clears the list in place, so existing references to timeLine see it empty.
        timeLine.clear()
        pushType = 0
    }


}
