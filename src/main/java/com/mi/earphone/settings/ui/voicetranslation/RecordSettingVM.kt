/*
 * Reads and writes two per-device boolean flags in DeviceSettingsPreference, keyed by a prefix
 * plus the device address. Both flags default to true. With no active device, the getters return
 * true and the setters store nothing.
 */
package com.mi.earphone.settings.ui.voicetranslation

import android.os.Bundle
import com.mi.earphone.bluetoothsdk.util.isN75
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.getInstance
import com.mi.earphone.settings.util.DeviceSettingsPreference
import com.xiaomi.fitness.baseui.AbsViewModel

class RecordSettingVM : AbsViewModel() {

    /**
     * Set in attach from the active device. While it is null, no preference key can be built.
     */
    var currentDeviceModel: DeviceModel? = null


    override fun attach(savedInstanceState: Bundle?) {
        currentDeviceModel = DeviceManager.getInstance().currentActiveDeviceModel
    }

    fun isGuideOpen(): Boolean {
        // The elvis return exits with true when there is no address, and a missing or null stored
        // value also yields true. For example, address X reads the key record_guide_X.
        return DeviceSettingsPreference.getValue(
            "record_guide_" + (currentDeviceModel?.address ?: return true),
            true
        ) ?: true
    }

    fun setGuideOpen(isOpen: Boolean) {
        DeviceSettingsPreference.putValue(
            "record_guide_" + (currentDeviceModel?.address ?: return),
            isOpen
        )
    }

    fun isRealTimeOpen(): Boolean {
        // Same pattern with the record_realtime_ prefix, so the two flags never share a key.
        return DeviceSettingsPreference.getValue(
            "record_realtime_" + (currentDeviceModel?.address ?: return true),
            true
        ) ?: true
    }

    fun setRealTimeOpen(isOpen: Boolean) {
        DeviceSettingsPreference.putValue(
            "record_realtime_" + (currentDeviceModel?.address ?: return),
            isOpen
        )
    }

    fun isN75Device(): Boolean {
        return isN75(currentDeviceModel?.vid, currentDeviceModel?.pid)
    }
}
