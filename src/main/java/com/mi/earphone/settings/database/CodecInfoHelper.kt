/*
 * Works out the audio codec for an earphone model and hands it back through callbacks. The work
 * starts on the io context. A null model goes to onFail. Models matched by isN75 or isO71 get
 * AudioCodecInfo.getOGG(), posted to the main thread. Every other model instead sends a device
 * config update with request 86.
 */
package com.mi.earphone.settings.database

import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.util.isN75
import com.mi.earphone.bluetoothsdk.util.isO71
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.settings.model.AudioCodecInfo
import com.xiaomi.fitness.common.extensions.io
import com.xiaomi.fitness.common.extensions.main

object CodecInfoHelper {

    private const val TAG = "CodecInfoHelper"

    fun getCodecInfo(
        deviceModel: DeviceModel?,
        onSuccess: (AudioCodecInfo) -> Unit,
        onFail: () -> Unit
    ) {
        io {
            if (deviceModel == null) {
                // Unlike onSuccess, onFail is called here from the io context and not from main.
                onFail()
                return@io
            }
            if (isN75(
                    deviceModel?.vid,
                    deviceModel?.pid
                ) || isO71(deviceModel?.vid, deviceModel?.pid)
            ) {
                main {  onSuccess(AudioCodecInfo.getOGG()) }
            } else {
                // Other devices report their codec through a device config request
                main {
                    // On this path the helper calls neither onSuccess nor onFail.
                    getInstance(IDeviceSetting).updateDeviceConfig(
                        deviceModel?.deviceInfo,
                        *intArrayOf(86)
                    )
                }
            }
        }
    }
}
