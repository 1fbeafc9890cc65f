/*
 * Internal error code constant for an audio recording failure.
 */
package com.xiaomi.aimiwear.sdk.aivs.data

internal object ErrorCode {
    const val AUDIO_RECORD_FAIL = 200061
}
