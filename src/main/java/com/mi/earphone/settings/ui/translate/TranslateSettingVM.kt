/*
 * Holds translation-setting view state: the active device at creation and a speed index used to
 * pick reminder text.
 */
package com.mi.earphone.settings.ui.translate

import android.os.Bundle
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.translate.TranslateConstants
import com.xiaomi.fitness.baseui.AbsViewModel

class TranslateSettingVM : AbsViewModel() {
    /**
     * Read when the view model is created; a later device switch shows only if this is reassigned.
     */
    var deviceModel: DeviceModel? = DeviceManager.getInstance().currentActiveDeviceModel

    /**
     * Index into TranslateConstants.SPEED_LIST; getRemindText throws if it falls outside that
     * list.
     */
    var currentSpeedPosition: Int = 2

    override fun attach(savedInstanceState: Bundle?) {

    }

    fun getAddress(): String {
        // Empty string when no device is active.
        return deviceModel?.address ?: ""
    }

    fun getRemindText(): String {
        return TranslateConstants.SPEED_LIST[currentSpeedPosition]
    }


}
