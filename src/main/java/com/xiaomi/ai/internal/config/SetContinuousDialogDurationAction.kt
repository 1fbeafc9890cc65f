/*
 * Passes the duration, widened to Long, to DeprecatingMethods.setDuplexDuration and reports
 * whether that call threw.
 */
package com.xiaomi.ai.internal.config

import com.xiaomi.ai.internal.o95.DeprecatingMethods
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun setContinuousDialogDurationAction(duration: Int, onAction:(Boolean)->Unit) {
    try {
        DeprecatingMethods.setDuplexDuration(duration.toLong())
        // Success is reported on the caller's dispatcher; only the failure path switches to Main.
        onAction(true)
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
        onAction(false)
        }
    }
}
