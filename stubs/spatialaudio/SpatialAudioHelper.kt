// Stand-in for the phone system's spatial-audio helper: this host has no system spatial-audio settings.
package spatialaudio

import android.bluetooth.BluetoothDevice

class SpatialAudioHelper {
    fun openSpatialAudioSettings(device: BluetoothDevice?, isSplit: Boolean, headsetType: String, headsetState: String) {
    }

    fun isSupportSpatialAudio(device: BluetoothDevice?): Boolean = false
}
