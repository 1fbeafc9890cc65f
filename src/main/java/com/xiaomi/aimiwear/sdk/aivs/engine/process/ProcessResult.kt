/*
 * Three singleton outcomes that callbacks pass to recordResult: success, filtered or failed.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.process

import androidx.annotation.Keep

@Keep
sealed class ProcessResult {
    object Success : ProcessResult()
    object Filtered : ProcessResult()
    object Failed : ProcessResult()
}
