package com.xiaomi.aimiwear_ui.memory

import androidx.navigation.fragment.findNavController

/**
 * 返回或关闭Activity的操作
 */
internal class BackOrFinishAction(
    private val fragment: BaseMemoryFragment
) : () -> Unit {
    override fun invoke() {
        popOrFinish()
    }

    private fun popOrFinish() {
        val fragmentManager = fragment.parentFragmentManager
        // With no fragment back stack entries in the hosting fragment manager there is nothing to pop, so the
        // activity is finished instead.
        if (fragmentManager.backStackEntryCount == 0) fragment.requireActivity().finish()
        else fragment.findNavController().popBackStack()
    }
}
