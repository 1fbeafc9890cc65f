/*
 * Requests skin data for the model of the currently active device and passes the parsed list to
 * the caller's callback. When no device is active, the model is null. On failure, the callback is
 * not called and only the error code and message are logged.
 */
package com.mi.earphone.settings.ui.skin

import android.os.Bundle
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.net.deviceSettingsRequest
import com.xiaomi.fitness.baseui.AbsViewModel
import com.xiaomi.fitness.common.log.Logger

class PersonalSkinViewModel : AbsViewModel() {
    override fun attach(savedInstanceState: Bundle?) {
    }

    fun requestSkinData(onSuccess: (data: PersonalSkinList) -> Unit) {
        val deviceModel = DeviceManager.getInstance().currentActiveDeviceModel
        deviceSettingsRequest.requestSkinData(deviceModel?.model, { onSuccess(it) }) {
            Logger.e("PersonalSkinViewModel", "code=${it.errorCode},msg=${it.message}")
        }
    }

}
