/*
 * Takes a device's target-info result and splits it into a battery part and a spatial audio part.
 * The battery part is published on the LiveDataBus key "OnDeviceTargetInfoChange". The spatial
 * audio part is kept in a field for later reads. handleTargetInfo is the entry point: it runs the
 * battery path first, even when the response is null, and then the spatial path. On dev-channel
 * builds the battery values are also sent out as an app broadcast, with one extra per reported
 * part.
 */
package com.mi.earphone.bluetoothsdk.setting.helper

import android.content.Intent
import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceElectricInfo
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceSpatialAudioInfo
import com.mi.earphone.bluetoothsdk.setting.bean.GetDeviceTargetInfo
import com.mi.earphone.bluetoothsdk.util.logd
import com.mi.earphone.bluetoothsdk.util.logi
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.BaseError
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.response.GetTargetInfoResponse
import com.xiaomi.fitness.common.bus.LiveDataBus
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.utils.AppUtil

class HandleTargetInfoHelper {
    /**
     * Latest spatial audio state. It stays null until the first non-null response and is replaced
     * on each later one.
     */
    var mSpatialAudioInfo: DeviceSpatialAudioInfo? = null

    object SingletonHolder {
        val holder = HandleTargetInfoHelper()
    }

    companion object {
        /**
         * The one shared helper, held by SingletonHolder, so every caller reads and writes the
         * same mSpatialAudioInfo.
         */
        val instance = SingletonHolder.holder
    }

    private fun handleElectricInfo(
            response: GetTargetInfoResponse?,
            error: BaseError?,
            miEarphoneDeviceInfo: MiEarphoneDeviceInfo?
    ) {
        // Runs whatever the response and error are, so listeners still receive a
        // DeviceElectricInfo when the query failed.
        val electric = DeviceElectricInfo(error,miEarphoneDeviceInfo)
        electric.parseList(response)
        notifyElectricInfo(electric)
    }

    private fun handleSpatialAudioInfo(
            response: GetTargetInfoResponse?,
            miEarphoneDeviceInfo: MiEarphoneDeviceInfo?
    ) {
        // A null response leaves the previous mSpatialAudioInfo untouched rather than clearing it.
        if (response == null) return
        val spatialAudioType = response.spatialAudioType
        val virtualSurroundType = response.virtualSurroundType
        logi(
                "handleSpatialAudioInfo spatialAudioType=$spatialAudioType virtualSurroundType=$virtualSurroundType mac=" +
                        miEarphoneDeviceInfo?.address
        )
        mSpatialAudioInfo = DeviceSpatialAudioInfo(spatialAudioType, virtualSurroundType)
    }

    fun handleTargetInfo(info: GetDeviceTargetInfo) {
        handleElectricInfo(info.response, info.error,info.miEarphoneDeviceInfo)
        handleSpatialAudioInfo(info.response,info.miEarphoneDeviceInfo)
    }

    fun notifyElectricInfo(info: DeviceElectricInfo) {
        LiveDataBus.get().with("OnDeviceTargetInfoChange")
            .setValue(info)
        if (AppUtil.isDevChannel()) {
            val intent = Intent("com.mi.earphone.battery.changed")
            // Falls back to an empty string when the device info or its address is missing, so the
            // "mac" extra is always set.
            val mac = info.deviceInfo?.address?:""
            intent.putExtra("mac", mac)
            logd("battery BroadCast mac=$mac")
            for (elec in info.infoList) {
                // index: 0 = left earbud, 1 = right earbud, 2 = charging box
                val part = when(elec.index) {
                    0 -> "left"
                    1 -> "right"
                    2 ->  "box"
                    else -> "unknown"
                }
                // Parts are keyed by name, so two entries with the same index overwrite each
                // other. Every index outside 0 to 2 lands on "unknown", so only the last such
                // voltage is kept; for example, indexes 5 and 7 both write "unknown" and 7's value
                // wins.
                intent.putExtra(part,elec.voltage)
                logd("battery BroadCast $part=${elec.voltage}")
            }
            getApplication().sendBroadcast(intent)
        }
    }
}
