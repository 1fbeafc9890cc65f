/*
 * Holds the mutable query, dialog, event and image identifiers and the OCR text for one image
 * event, and can wipe them for reuse.
 */
package com.xiaomi.aimiwear.sdk.aivs.data.model

import androidx.annotation.Keep
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

@Keep
data class ImageEventPair(
    var query: String? = "",
    var dialogId: String = "",
    var eventId: String = "",
    var imageFileId: String? = "",
    var isPush: Boolean = false,
    var ocr: String? = "",
    var multimodalAccess: Boolean = false
) {
    /**
     * The reset does not restore the constructor defaults: query and imageFileId become null
     * rather than empty, while ocr becomes empty.
     */
    fun resetImageData() {
        query = null
        dialogId = ""
        eventId = ""
        imageFileId = null
        isPush = false
        ocr = ""
        multimodalAccess = false

        // Logs only when debug logging is on and a log hooker is set.
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + "ImageEventPair", "resetImageData done.")
        }
    }
}
