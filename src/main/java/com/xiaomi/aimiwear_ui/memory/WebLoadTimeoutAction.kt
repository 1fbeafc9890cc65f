/*
 * Acts as the web-load watchdog: after nine seconds, if the fragment is still attached and no page
 * load has succeeded, it forces the offline screen and records a failed result for the pending
 * dialog id.
 */
package com.xiaomi.aimiwear_ui.memory

import com.xiaomi.aimiwear.sdk.aivs.engine.process.ProcessResult
import com.xiaomi.aimiwear.sdk.aivs.utils.EventStatsManager
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 网页加载超时操作
 */
internal class WebLoadTimeoutAction(
    private val fragment: BaseMemoryFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + scope::class.java.simpleName, ">>>超时任务已启动")
        }
        delay(9000)
        // Skips the rest if the fragment detached during the wait.
        if (!fragment.isAdded) return
        if (!fragment.isWebViewLoaded.value && !fragment.hadFirstSuccess.value) {
            fragment.forceOffline.value = true
            // The id is cleared after recording, so each id's failure is reported only once.
            fragment.lastLocalMemoryDialogId?.let {
                EventStatsManager.recordResult(it, ProcessResult.Failed)
                fragment.lastLocalMemoryDialogId = null
            }
        }
    }
}
