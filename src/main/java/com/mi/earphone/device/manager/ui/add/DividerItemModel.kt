/*
 * Models a full-row divider with an observable top and bottom title and a flag for the divider
 * line.
 */
package com.mi.earphone.device.manager.ui.add

import androidx.lifecycle.MutableLiveData
import com.xiaomi.fitness.common.extensions.toLiveData

data class DividerItemModel(val topTitle: MutableLiveData<String>,
                            val bottomTitle: MutableLiveData<String>,
                            val dividerVisible: Boolean) : IDeviceListItemModel {
    /**
     * A null title becomes an empty string before it is wrapped in LiveData. The divider is
     * visible unless told otherwise.
     */
    constructor(topTitle: String?,
                bottomTitle: String?,
                dividerVisible: Boolean = true) : this((topTitle ?: "").toLiveData(),
        (bottomTitle ?: "").toLiveData(), dividerVisible)

    override fun itemType(): Int {
        return DeviceItemCardAdapter.TYPE_DIVIDER
    }

    fun onBottomTitleChanged(title: String) {
        bottomTitle.value = title
    }
}
