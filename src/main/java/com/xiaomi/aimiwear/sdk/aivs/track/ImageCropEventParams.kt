/*
 * Parameter keys for image crop tracking events; the tip is fetched from the track config on every
 * read and may be null.
 */
package com.xiaomi.aimiwear.sdk.aivs.track

import com.xiaomi.aimiwear.sdk.aivs.onetrack.EventTrackHelper

object ImageCropEventParams {

    const val EVENT_KEY_TIP = "tip"
    val EVENT_CROP_IMAGE_TIP: String?
        get() = EventTrackHelper.trackConfig.imageCropTip

    const val EVENT_CROP_IMAGE_REQUEST_ID = "request_id"
    const val EVENT_CROP_IMAGE_PHOTO_ID = "photo_id"
    const val EVENT_CROP_IMAGE_CROP_TYPE = "crop_type"
    const val EVENT_CROP_IMAGE_IS_CROP = "is_crop"

}
