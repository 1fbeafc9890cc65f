package com.mi.earphone.settings.util

import android.media.AudioDeviceInfo
import android.media.AudioManager
import androidx.core.content.ContextCompat
import com.xiaomi.fitness.common.extensions.application
import com.xiaomi.fitness.common.log.Logger

/**
 * Runs the speech only while the phone's media sound goes out to one of the earphones in
 * [addressList], so notifications are never read aloud through the phone's speaker.
 */
object BluetoothHelper {

    fun checkAudioFocus(addressList: List<String>, block: () -> Unit) {
        val audioManager = ContextCompat.getSystemService(application, AudioManager::class.java) ?: return
        val toEarphone = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).any {
            (it.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || it.type == AudioDeviceInfo.TYPE_BLE_HEADSET) &&
                it.address in addressList
        }
        Logger.d("BluetoothHelper checkAudioFocus toEarphone=$toEarphone")
        if (toEarphone) block()
    }
}
