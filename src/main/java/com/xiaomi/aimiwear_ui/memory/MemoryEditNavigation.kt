/*
 * Sends the fragment to the memory edit screen, passing the stored URL and title, via
 * MemoryRouter.
 */
package com.xiaomi.aimiwear_ui.memory

/**
 * 导航到记忆编辑Fragment
 */
internal class MemoryEditNavigation(
    private val fragment: BaseMemoryFragment,
    private val url: String,
    private val title: String
) {
    operator fun invoke() {
        MemoryRouter.navigateToMemoryEdit(fragment, url, title)
    }
}
