/*
 * Sends the fragment to the memory detail screen for the stored URL via MemoryRouter.
 */
package com.xiaomi.aimiwear_ui.memory

/**
 * 导航到记忆详情Fragment
 */
internal class MemoryDetailNavigation(
    private val fragment: BaseMemoryFragment,
    private val url: String
) {
    operator fun invoke() {
        MemoryRouter.navigateToMemoryDetail(fragment, url)
    }
}
