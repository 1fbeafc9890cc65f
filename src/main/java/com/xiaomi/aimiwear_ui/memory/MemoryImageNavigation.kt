/*
 * Sends the fragment to the memory image viewer for the stored URL via MemoryRouter.
 */
package com.xiaomi.aimiwear_ui.memory

/**
 * 导航到记忆图片查看Fragment
 */
internal class MemoryImageNavigation(
    private val fragment: BaseMemoryFragment,
    private val url: String
) {
    operator fun invoke() {
        MemoryRouter.navigateToMemoryImage(fragment, url)
    }
}
