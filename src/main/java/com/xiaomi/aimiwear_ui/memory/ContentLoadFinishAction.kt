/*
 * Waits half a second, then clears the fragment's keepLoadingForReload flag, ending the
 * reload-loading state.
 */
package com.xiaomi.aimiwear_ui.memory

import kotlinx.coroutines.delay

/**
 * 网页内容加载完成操作
 */
internal class ContentLoadFinishAction(
    private val fragment: BaseMemoryFragment
) {
    suspend operator fun invoke() {
        delay(500)
        fragment.keepLoadingForReload.value = false
    }
}
