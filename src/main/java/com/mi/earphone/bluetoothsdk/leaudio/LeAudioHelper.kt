/*
 * Holds the system LE Audio profile proxy and a MiTwsHelper instance. init requests the LE_AUDIO
 * proxy, only when isLeAudioSupport holds, and creates the MiTwsHelper. The proxy arrives later
 * through the service listener, which stores it in mBLuetoothLeAudio and tells the engine config
 * that LE Audio init is complete. On service disconnect the proxy is closed and the field cleared,
 * so mBLuetoothLeAudio stays null until the listener's onServiceConnected stores a proxy.
 */
package com.mi.earphone.bluetoothsdk.leaudio

import android.bluetooth.BluetoothLeAudio
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.BluetoothStatusCodes
import android.content.Context
import android.os.Build
import com.mi.earphone.bluetoothsdk.BluetoothProxy
import com.xiaomi.fitness.common.extensions.getApplication
import tws.MiTwsHelper

class LeAudioHelper {

    var mMiTwsHelper: MiTwsHelper? = null

    var mBLuetoothLeAudio: BluetoothLeAudio? = null

    /**
     * Receives LE_AUDIO profile callbacks; above API level 30 the proxy is safe-cast and stored,
     * otherwise the callback only logs.
     */
    private val mBluetoothHfpListener = object : BluetoothProfile.ServiceListener {
        override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
            leAudioLogi("qcom onServiceConnected $profile")
            if (Build.VERSION.SDK_INT > 30 ) {
                mBLuetoothLeAudio = proxy as? BluetoothLeAudio
                val mBluetoothEngineConfig = BluetoothProxy.instance.mBluetoothEngineConfig
                mBluetoothEngineConfig?.bluetoothLeAudioInitComplete()
            }
        }

        override fun onServiceDisconnected(profile: Int) {
            leAudioLogi("qcom onServiceDisconnected $profile")
            closeProfileProxy()
        }

    }

    private fun closeProfileProxy() {
        // Below Android S nothing is closed and the field keeps its value.
        if (Build.VERSION_CODES.S > Build.VERSION.SDK_INT) {
            return
        }
        val bm = getApplication().getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        val adapter = bm?.adapter
        mBLuetoothLeAudio?.let {
            adapter?.closeProfileProxy(BluetoothProfile.LE_AUDIO, it)
            mBLuetoothLeAudio = null
        }
    }

    private fun getProfileProxy() {
        if (isLeAudioSupport()) {
            val bm = getApplication().getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
            val adapter = bm?.adapter
            adapter?.getProfileProxy(
                    getApplication(),
                    mBluetoothHfpListener,
                    BluetoothProfile.LE_AUDIO
            )
        }
    }

    fun init() {
        getProfileProxy()
        mMiTwsHelper = MiTwsHelper(getApplication())
    }

    fun isLeAudioSupport(): Boolean {
        val bm = getApplication().getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        val adapter = bm?.adapter
        // Support needs API 33 or higher and the adapter reporting FEATURE_SUPPORTED; the return
        // also requires the adapter to be enabled, so a disabled adapter gives false even when
        // isSupport logs true.
        val isSupport = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                (adapter != null && adapter.isLeAudioSupported == BluetoothStatusCodes.FEATURE_SUPPORTED)
        leAudioLogi("isLeAudioSupport isEnabled=${adapter?.isEnabled},isSupport=$isSupport")
        return adapter != null && adapter.isEnabled && isSupport
    }

}
