package com.mi.earphone.device.manager

import com.xiaomi.fitness.ui.BR

/**
 * Binding variable ids of the device manager's layouts. Each layout binds one item and the screens one view
 * model; the code names each of the two under several names, which stand for the same id. Changes of an
 * observed list arrive under id 0, like every whole-object change.
 */
object DataBindingVariables {
    const val all = BR._all
    const val ALL = BR._all
    const val items = BR._all
    const val item = BR.item
    const val model = BR.item
    const val MODEL = BR.item
    const val dividerTitle = BR.item
    const val IndeterminateActionData = BR.item
    const val viewModel = BR.viewModel
    const val VIEW_MODEL = BR.viewModel
    const val viewModelId = BR.viewModel
}
