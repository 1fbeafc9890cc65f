/*
 * Pops the fragment's navigation back stack by one destination through its NavController.
 */
package com.xiaomi.aimiwear_ui.memory

import androidx.navigation.fragment.findNavController

/**
 * 弹出返回栈操作
 */
internal class PopBackStackAction(
    private val fragment: BaseMemoryFragment
) {
    operator fun invoke() {
        fragment.findNavController().popBackStack()
    }
}
