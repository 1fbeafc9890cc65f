/*
 * Tracking settings holding an enable switch that defaults to on, plus two optional app ids and
 * many tip strings.
 */
package com.xiaomi.ai.wear.spec.config

/**
 * Only enable is a var and can be flipped later; historyStopTip and remindNotificationTip are
 * non-null and default to empty strings.
 */
data class TrackConfig(
        var enable: Boolean = true,
        val xiaoAiAppId: String? = null,
        val wearableAppId: String? = null,
        val performanceTip: String? = null,
        val uploadImageTip: String? = null,
        val crossDeviceTip: String? = null,
        val feedbackLogTip: String? = null,
        val recordTip: String? = null,
        val summaryTip: String? = null,
        val translateTip: String? = null,
        val imageQATip: String? = null,
        val imageCropTip: String? = null,
        val playResultTip: String? = null,
        val favouriteTip: String? = null,
        val historyStopTip: String = "",
        val remindNotificationTip: String = "",
        val instructionProcessorResultTip: String? = null
)
