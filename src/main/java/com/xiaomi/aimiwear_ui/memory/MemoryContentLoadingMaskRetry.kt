/*
 * Holds a fragment and renders its MemoryContentLoadingMask composable each time invoke runs.
 */
package com.xiaomi.aimiwear_ui.memory

import androidx.compose.runtime.Composable

internal class MemoryContentLoadingMaskRetry(
    private val fragment: BaseMemoryFragment,
) {
    @Composable
    fun invoke() {
        fragment.MemoryContentLoadingMask()
    }
}
