/*
 * Shared constants for the recording feature: categories, recording states, left and right source,
 * transfer states and stop reasons, plus the log tag and a format-to-extension mapping.
 */
package com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation

const val VOICE_TYPE_CALL = 1
const val VOICE_TYPE_VIDEO = 2
const val VOICE_TYPE_LIVE = 3

const val VOICE_STATUS_COMPLETE = 1
const val VOICE_STATUS_ONGOING = 2
const val VOICE_STATUS_REALTIME_ONGOING = 3

const val VOICE_SOURCE_LEFT = 1
const val VOICE_STATUS_RIGHT = 2

const val STATUS_TRANSFER_SUCCESS = 0
const val STATUS_TRANSFERING = 1
const val STATUS_TRANSFER_FAILED = 2
const val STATUS_TRANSFER_START = 4

const val STOP_REASON_CRC_FAILED = 1
const val STOP_REASON_SN_INVALID = 2
const val STOP_REASON_DATA_ERROR = 3
const val STOP_REASON_USER_ACTION = 4
const val STOP_REASON_CMD_ERROR = 5
const val STOP_REASON_HEADSET_NOTIFY = 6
const val STOP_REASON_TRANSSTATUS_ERROR = 7

const val TAG = "recording_translation"

/**
 * Format codes 1, 2 and 3 map to mp3, m4a and wav; any other value, null included, falls back to
 * ogg.
 */
fun getRecordFormatString(format: Int?): String {
    return when (format) {
        1 -> "mp3"
        2 -> "m4a"
        3 -> "wav"
        else -> "ogg"
    }
}
