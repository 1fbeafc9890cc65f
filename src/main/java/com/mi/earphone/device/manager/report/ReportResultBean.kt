/*
 * Holds a single message field, which Gson reads under its own name, message.
 */
package com.mi.earphone.device.manager.report

import androidx.annotation.Keep

@Keep
data class ReportResultBean(
    val message: String
)
