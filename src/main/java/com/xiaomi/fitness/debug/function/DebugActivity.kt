/*
 * Runs a debug screen whose list comes from DebugViewModel, keeping the display awake while the
 * activity exists. Tapping a row calls that entry's opt with this activity, so each entry carries
 * out its own action.
 */
package com.xiaomi.fitness.debug.function

import android.os.Bundle
import android.view.WindowManager
import com.xiaomi.fitness.ui.BR
import com.xiaomi.fitness.debug.R
import com.xiaomi.fitness.debug.databinding.DebugActivityDebugBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DebugActivity :
    Hilt_DebugActivity<DebugViewModel, DebugActivityDebugBinding>() {

    override fun getViewModelId(): Int =
        BR.viewModel
    override fun getLayoutId(): Int =
        R.layout.debug_activity_debug

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here and cleared in onDestroy, so the screen stays on only while this activity is
        // alive.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        title = "Debug"
        mViewModel.adapter.setOnItemClickListener { item, i, no ->
            item.opt(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
