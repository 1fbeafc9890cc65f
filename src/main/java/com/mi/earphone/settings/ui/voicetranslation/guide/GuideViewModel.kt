/*
 * Reads the active device model once, when the view model is built, and gives the guide its
 * address and headphone type. The type is 1 when isN75 or isO71 match the vid and pid, and 5 when
 * isO74 matches. Any other device takes the type from the device manager's extra info, which may
 * be null.
 */
package com.mi.earphone.settings.ui.voicetranslation.guide

import android.os.Bundle
import com.mi.earphone.bluetoothsdk.util.isN75
import com.mi.earphone.bluetoothsdk.util.isO71
import com.mi.earphone.bluetoothsdk.util.isO74
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.getInstance
import com.xiaomi.fitness.baseui.AbsViewModel

class GuideViewModel: AbsViewModel() {

    var currentDeviceModel: DeviceModel? = DeviceManager.getInstance().currentActiveDeviceModel

    override fun attach(savedInstanceState: Bundle?) {
    }

    fun getAddress(): String? {
        return currentDeviceModel?.address
    }

    fun getHeadPhoneType(): Int? {
        val vid = currentDeviceModel?.vid
        val pid = currentDeviceModel?.pid
        return if (isN75(vid, pid)) {
            1
        } else if (isO71(vid, pid)) {
            1
        } else if (isO74(vid, pid)) {
            5
        } else {
            DeviceManager.getInstance().getExtraInfo(vid, pid)?.headPhoneType
        }
    }
}
