/*
 * Row model for the Bluetooth-connect entry, holding a fixed hint plus a live title that follows
 * the search state.
 */
package com.mi.earphone.device.manager.ui.add

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData

import com.mi.earphone.device.manager.R
import com.xiaomi.fitness.common.extensions.getString

data class BluetoothConnectItemModel(val hintText: String?) : IDeviceListItemModel {

    val titleText = MutableLiveData<String>()

    /**
     * Resolves a string resource, by default the connect hint, into hintText.
     */
    constructor(@StringRes hintRes: Int = R.string.device_bluetooth_connect_hint) : this(getString(hintRes))

    override fun itemType(): Int  = 1

    fun searchStateChanged(isSearching: Boolean) {
        // postValue hands the text over asynchronously, so this can be called off the main thread.
        val hintText = getString((if (isSearching) R.string.device_searching_btn_text else R.string.device_not_find_to_add_self))
        titleText.postValue(hintText)
    }
}
