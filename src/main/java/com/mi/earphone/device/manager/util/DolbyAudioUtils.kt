/*
 * Tells a connected earphone whether this phone can decode Dolby audio. It scans the platform's
 * media codecs for an AC-4 or E-AC-3 decoder and sends the outcome to the device as a 1 or 0 mode
 * through the device setting's function config. isSendDolby only checks the device's vendor and
 * product ids through isP76 and sends nothing. The two functions share no state.
 */
package com.mi.earphone.device.manager.util

import android.media.MediaCodecList
import android.media.MediaFormat
import com.mi.earphone.bluetoothsdk.MiEarphoneDeviceInfo
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.bluetoothsdk.util.isP76
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.common.log.Logger

object DolbyAudioUtils {

    const val TAG = "DolbyAudioUtils"

    /**
     * Null device info returns false without consulting isP76.
     */
    fun isSendDolby(deviceInfo: MiEarphoneDeviceInfo?) : Boolean {
        return if(deviceInfo == null) {
            false 
        }else{
            isP76(deviceInfo.vendorId, deviceInfo.productId)
        }
    }

    fun sendDolbyVirtualizerMode(deviceInfo: MiEarphoneDeviceInfo?) {
        if (deviceInfo == null) {
            return
        }
        // Only decoders count: encoders are skipped, so a codec that can only encode AC-4 does not
        // make the result true.
        val count: Int = MediaCodecList.getCodecCount()
        var isSupportedDolbyAudio = false
        for (i in 0 until count) {
            val mediaCodecInfo = MediaCodecList.getCodecInfoAt(i)
            if (mediaCodecInfo.isEncoder) continue
            // There is no break, so scanning goes on after a match, but the flag can only become
            // true.
            mediaCodecInfo.supportedTypes.forEach {
                if (MediaFormat.MIMETYPE_AUDIO_AC4 == it || MediaFormat.MIMETYPE_AUDIO_EAC3 == it) {
                    isSupportedDolbyAudio = true
                }
            }
        }
        Logger.i(TAG, "isSupportedDolbyAudio $isSupportedDolbyAudio")
        // Sends 1 when any decoder handles AC-4 or E-AC-3, otherwise 0, as command type 118; the
        // outcome is only logged.
        IDeviceSetting.getInstance()
            .getFunctionConfig(deviceInfo)
            .setSelectedMode(
                deviceInfo,
                if (isSupportedDolbyAudio) 1 else 0,
                // command type: DOLBY_AUDIO_IS_SUPPORTED
                118,
                object : ICmdSendResult {
                    override fun getResult(result: DeviceCmdResult<CommandBase>) {
                        // A non-null result payload counts as success; a failure is logged and not
                        // retried.
                        Logger.i(TAG, if (result?.result != null) "DOLBY_AUDIO_IS_SUPPORTED set success" else "DOLBY_AUDIO_IS_SUPPORTED set error")
                    }
                })
    
    }
}
