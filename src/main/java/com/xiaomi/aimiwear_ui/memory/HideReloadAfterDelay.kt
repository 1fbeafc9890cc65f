/*
 * Suspends for 500 ms, then clears keepLoadingForReload so that state no longer holds the loading
 * mask visible.
 */
package com.xiaomi.aimiwear_ui.memory

import kotlinx.coroutines.delay

@Suppress("ktlint:standard:function-naming")
internal suspend fun BaseMemoryFragment.HideReloadAfterDelay() {
    delay(500)
    keepLoadingForReload.value = false
}
