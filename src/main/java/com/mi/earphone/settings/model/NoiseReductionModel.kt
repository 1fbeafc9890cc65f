/*
 * A SettingListItem built with 2 that carries a LiveData Boolean for active-device changes;
 * default() returns a new instance on each call.
 */
package com.mi.earphone.settings.model

import androidx.lifecycle.MutableLiveData

import com.mi.earphone.settings.export.SettingListItem

class NoiseReductionModel : SettingListItem(2) {
    val activeDeviceChanged: MutableLiveData<Boolean> = MutableLiveData()
    companion object {
        fun default() = NoiseReductionModel()
    }
}
