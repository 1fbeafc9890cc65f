package com.mi.earphone.mine

import com.xiaomi.fitness.ui.BR

/**
 * Binding variable id under which the mine screens hand their view model to the layout.
 */
object MineViewModelIds {
    const val mineViewModel = BR.viewModel
}
