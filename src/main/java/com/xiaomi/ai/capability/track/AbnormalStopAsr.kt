/*
 * One abnormal stop of a recognition record, which TrackUtils collects and writes out as JSON.
 */
package com.xiaomi.ai.capability.track

data class AbnormalStopAsr(
    val batchId: String,
    val dialogId: String,
    val code: Int,
    val reason: String,
)
