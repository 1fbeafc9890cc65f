/*
 * Parameter keys for feedback-log tracking events. EVENT_FEED_BAK_LOG_TIP is not cached: each read
 * goes to EventTrackHelper.trackConfig.feedbackLogTip and can be null.
 */
package com.xiaomi.aimiwear.sdk.aivs.track

import com.xiaomi.aimiwear.sdk.aivs.onetrack.EventTrackHelper

object FeedBackLogEventParams {

    const val EVENT_KEY_TIP = "tip"
    val EVENT_FEED_BAK_LOG_TIP: String?
        get() = EventTrackHelper.trackConfig.feedbackLogTip
    const val EVENT_FEED_BAK_LOG_ACTIVITY_TYPE = "activity_type"

    const val EVENT_FEED_BAK_LOG_REQUEST_ID = "request_id"

    const val EVENT_FEED_BAK_LOG_START_TIME = "start_time"

    const val EVENT_FEED_BAK_LOG_FROM = "from"

}
