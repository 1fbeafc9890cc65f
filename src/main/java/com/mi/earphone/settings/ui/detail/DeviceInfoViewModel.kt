/*
 * Holds the active device's info as LiveData for the bound layout. loadDeviceInfo builds a
 * DeviceInfoModel from the current active device and publishes it. attach needs no setup.
 */
package com.mi.earphone.settings.ui.detail

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.model.DeviceInfoModel
import com.xiaomi.fitness.baseui.AbsViewModel

class DeviceInfoViewModel : AbsViewModel() {
    val device = MutableLiveData<DeviceInfoModel>()
    override fun attach(savedInstanceState: Bundle?) {
        // do nothing

    }

    /**
     *  加载当前设备信息
     */
    fun loadDeviceInfo() {
        // postValue lets this run off the main thread; observers get the value on the main thread.
        device.postValue(
            DeviceInfoModel.create(DeviceManager.getInstance().currentActiveDeviceModel)
        )
    }
}
