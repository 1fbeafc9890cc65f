/*
 * Runs a live recording session from a connected earphone and turns its audio stream into timed
 * PCM and re-encoded output for a listener. startRecord checks network and connection, takes the
 * codec settings from the device header and sends the start command. On success, innerStart asks
 * the device to stream over the big-data transfer channel. Chunks reach downloadStatus, are
 * counted in totalByte and fed to the shared codec. The decoder's output comes back through
 * decodeData and the encoder's through encodeData, both posted to the main thread.
 * updateCodecHeaderByRecordType and registerEncodeCallback start the codecs, and stopRecord and
 * onClear tear the session down.
 */
package com.mi.earphone.settings.recoder

import android.os.Handler
import android.os.Looper

import com.mi.earphone.audio.codec.CodecConfig
import com.mi.earphone.audio.di.IAudioSetting
import com.mi.earphone.audio.di.audioCodec
import com.mi.earphone.audio.di.getInstance
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.bluetoothsdk.setting.ICmdSendResult
import com.mi.earphone.bluetoothsdk.setting.bean.DeviceCmdResult
import com.mi.earphone.bluetoothsdk.setting.bigdata.NotifyBean
import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.AudioCodecHeader
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.settings.model.AudioCodecInfo
import com.mi.earphone.settings.R
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.extensions.main
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ByteUtil
import com.xiaomi.fitness.common.utils.NetUtil
import com.xiaomi.fitness.common.utils.ToastUtil

/**
 * Each instance holds one session's state, which the device command callbacks, the transfer
 * callback and the codec callbacks all read and write.
 */
class CallRealtimeRecorder {

    companion object {
        const val TAG = "CallRealtimeRecorder"

    }

    /**
     * Decoded and encoded results are posted through this handler, so listener callbacks run on
     * the main thread whatever thread the codec calls back on.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Starts as the OGG preset and is replaced in startRecord only when the device is connected.
     * updateCodecHeaderByRecordType builds the decoder config from whatever it holds at that
     * moment.
     */
    private var codecInfo: AudioCodecInfo = AudioCodecInfo.getOGG()

    /**
     * This is the codec id used for inputData, startDecoder and stopDecoder. stopRecord and
     * onClear stop whichever id it holds then, so it should not change between starting and
     * stopping a decoder.
     */
    private var decodeFormat: Int = 1

    /**
     * Fixed id used both to start the encoder and to feed decoded PCM into it.
     */
    private val encodeFormat: Int = 3

    /**
     * Raw bytes received since the last successful start command. It is the only input to the
     * elapsed-time figure in decodeData.
     */
    private var totalByte = 0

    private var onRecordChangeListener: OnRecordChangeListener? = null

    /**
     * The device command callbacks write this and the transfer callback reads it, which is why it
     * is volatile. Chunks arriving while it is false are dropped without being counted.
     */
    @Volatile
    private var isRecording = false

    private var currentDeviceModel: DeviceModel? = null

    /**
     * Set by updateCodecHeaderByRecordType, not by the Byte recordType passed to startRecord. Only
     * the value 4 changes the time calculation.
     */
    private var recordType: Int = 1


    fun setOnRecordChangeListener(onRecordChangeListener: OnRecordChangeListener) {
        this.onRecordChangeListener = onRecordChangeListener
    }

    /**
     * Status 1 carries audio, status 2 signals a transfer failure that is only logged, and any
     * other status is ignored.
     */
    private fun downloadStatus(notifybean: NotifyBean) {
        Logger.i(TAG, "downloadStatus recordId=${notifybean.recordId},status=${notifybean.status},dataLength=${notifybean.data?.size},failedReason=${notifybean.failedReason},callStatus ${notifybean.callStatus}")
        when (notifybean.status) {
            1 -> {
                notifybean.data?.apply {
                    // apply is inline, so this return leaves downloadStatus itself and the chunk
                    // is neither counted nor decoded.
                    if (!isRecording) {
                        return
                    }
                    totalByte += size
                    // The call status travels with the data and comes back in decodeData to decide
                    // whether the PCM is re-encoded.
                    getInstance(IAudioSetting).audioCodec.inputData(decodeFormat, this, callStatus = notifybean.callStatus)
                }
            }
            2 -> {
                Logger.e(TAG, "bigdatatransfer stop failedReason=${notifybean.failedReason}")
            }
            else -> {}
        }
    }

    /**
     * Non-success statuses and null buffers produce nothing.
     */
    private fun decodeData(status: Int, byteArray: ByteArray?, codecConfig: CodecConfig?, callStatus: Int? = null) {
        Logger.i(TAG, "pcmData status=$status  dataSize = ${byteArray?.size}  callStatus = $callStatus")
        if (status == 1) {
            byteArray ?: return
            handler.post {
                // record type 4 counts half the duration of the other types
                val totalTime = codecConfig?.let {
                    if (recordType == 4) {
                        // The divisions are integer divisions. For example, totalByte 4000,
                        // frameSize 40 and frameDuration 20000 give 100 frames times 20, which is
                        // 2000, and type 4 halves that to 1000. A frameDuration below 1000
                        // truncates to 0.
                        totalByte / it.frameSize * (it.frameDuration / 1000) / 2
                    } else {
                        totalByte / it.frameSize * (it.frameDuration / 1000)
                    }
                } ?: (totalByte / 20 * 10)
                onRecordChangeListener?.onRecording(totalTime, byteArray, callStatus)

                // Only data without a call status is passed on to the encoder. Call audio goes to
                // the listener alone.
                if (null == callStatus) {
                    getInstance(IAudioSetting).audioCodec.inputData(encodeFormat, byteArray)
                }
            }
        }
    }

    /**
     * Forwards encoder output to the listener on the main thread and ignores statuses other than
     * 1.
     */
    private fun encodeData(status: Int, byteArray: ByteArray?) {
        Logger.i(TAG, "aac status=$status")
        if (status == 1) {
            byteArray ?: return
            handler.post {
                onRecordChangeListener?.onRecordTranscode(byteArray)
            }
        }
    }

    /**
     * Sends operation 1 with the given type and id. The command is issued inside main, and the
     * result arrives through the callback.
     */
    private fun innerStart(
        startBigDataTransfer: Boolean = true,
        recordType: Byte = 4,
        recordId: Int = -1,
        sceneId: Int,
    ) {
        main {
            getInstance(IDeviceSetting).getFunctionConfig(
                currentDeviceModel?.deviceInfo
            ).setAudioRecordOperation(
                currentDeviceModel?.deviceInfo,
                recordType,
                recordId,
                1,
                object : ICmdSendResult {
                    override fun getResult(commandBaseResult: DeviceCmdResult<CommandBase>) {
                        // A non-null result counts as success. The byte counter is reset before
                        // isRecording is set, so time restarts from zero for the new session.
                        if (commandBaseResult.result != null) {
                            totalByte = 0
                            Logger.i(TAG, "setAudioRecordOperation success")
                            isRecording = true
                            if (startBigDataTransfer) {
                                startBigDataTransfer(sceneId)
                            }
                        } else {
                            // onStartFail fires before any toast, and it fires even when the error
                            // code maps to no message.
                            onRecordChangeListener?.onStartFail()
                            val origin = commandBaseResult.error?.customizedCode ?: byteArrayOf()
                            Logger.i(TAG, "setAudioRecordOperation failed ${ByteUtil.byteToString(origin)}")
                            // The third byte of customizedCode selects the message. For example,
                            // the bytes [x, y, 2] show the storage-full tip. Shorter arrays and
                            // unmapped codes show nothing.
                            if (origin.isNotEmpty() && origin.size > 2) {
                                val tip = when (ByteUtil.byteToInt(origin[2])) {
                                    1 -> getString(R.string.common_set_error)
                                    2 -> getString(R.string.device_settings_audio_start_fail_storage_full)
                                    3 -> getString(R.string.device_settings_audio_start_fail_low_battery)
                                    4 -> getString(R.string.device_settings_audio_start_fail_recording)
                                    5 -> getString(R.string.device_settings_audio_start_fail_otaing)
                                    6 -> getString(R.string.device_settings_audio_start_fail_other_recording)
                                    7 -> getString(R.string.device_settings_audio_start_fail_playing)
                                    8 -> getString(R.string.device_settings_audio_start_fail_calling)
                                    9 -> getString(R.string.device_settings_cannot_record_call)
                                    10 -> getString(R.string.device_settings_calling_no)
                                    11 -> getString(R.string.device_settings_playing_no)
                                    12 -> getString(R.string.device_settings_lc3_no)
                                    13 -> getString(R.string.device_settings_dual_connection)
                                    else -> ""
                                }
                                if (tip.isNotEmpty()) {
                                    ToastUtil.showToast(tip)
                                }
                            }
                        }
                    }
                })
        }
    }

    /**
     * Public so callers that passed false to startRecord can open the transfer themselves later.
     */
    fun startBigDataTransfer(sceneId: Int = 3) {
        getInstance(IDeviceSetting).bigDataTramsfer().run {
            sendStartRequest(
                currentDeviceModel?.deviceInfo,
                null,
                sceneId,
                null,
            )
        }
    }

    fun startRecord(
        codecHeader: AudioCodecHeader,
        deviceModel: DeviceModel?,
        startBigDataTransfer: Boolean = true,
        recordType: Byte = 4,
        recordId: Int = -1,
        sceneId: Int = 3,
    ) {
        // The network check comes before any state change. On failure, currentDeviceModel and the
        // codec settings keep their previous values.
        if (!NetUtil.getNetWorkAvailable(getApplication())) {
            ToastUtil.showToast(getApplication().getString(R.string.common_no_network))
            onRecordChangeListener?.onStartFail()
            return
        }

        // Stored even when the device is disconnected, so a later stopRecord checks this model's
        // connection.
        currentDeviceModel = deviceModel

        if (currentDeviceModel?.isDeviceConnected == true) {
            // The connection check above guarantees the model is non-null here.
            codecInfo = AudioCodecInfo(
                currentDeviceModel!!.address,
                codecHeader.formatTag,
                codecHeader.sampleRate,
                codecHeader.channels,
                codecHeader.bits,
                codecHeader.frameBps,
                codecHeader.frameDuration,
                codecHeader.frameSize,
                codecHeader.decFrameSize,
            )
            // Header format 0x01 selects decoder 4 and 0x02 selects decoder 1. Any other value
            // keeps the previous decodeFormat.
            decodeFormat = when (codecHeader.format) {
                0x01 -> 4
                0x02 -> 1
                else -> decodeFormat
            }
            innerStart(startBigDataTransfer, recordType, recordId, sceneId)
        } else {
            ToastUtil.showToast(getApplication().getString(R.string.device_settings_device_not_connected))
            onRecordChangeListener?.onStartFail()
        }
    }

    /**
     * Runs only when the stored model is connected. It sends operation 2, and on success clears
     * isRecording, optionally closes the transfer and stops the decoder.
     */
    fun stopRecord(
        stopBigDataTransfer: Boolean = true,
        sceneId: Int = 3,
    ) {
        if (currentDeviceModel?.isDeviceConnected == true) {
            // The transfer callback is removed before the stop command is sent, so chunks stop
            // flowing to the decoder even if the command later fails.
            getInstance(IDeviceSetting).bigDataTramsfer()
                .removeCallBack(::downloadStatus)

            getInstance(IDeviceSetting).getFunctionConfig(
                currentDeviceModel?.deviceInfo
            ).setAudioRecordOperation(
                currentDeviceModel?.deviceInfo,
                2,
                callback = object : ICmdSendResult {
                    override fun getResult(result: DeviceCmdResult<CommandBase>) {
                        if (result.result != null) {
                            Logger.i(TAG, "stopRecord success")
                            isRecording = false
                            if (stopBigDataTransfer) {
                                getInstance(IDeviceSetting)
                                    .bigDataTramsfer().sendStopRequest(
                                        currentDeviceModel?.deviceInfo,
                                        sceneId = sceneId
                                    )
                            }
                            getInstance(IAudioSetting).audioCodec.stopDecoder(decodeFormat)
                        } else {
                            // Error bytes are decoded as in innerStart, but with a smaller table.
                            // Codes 1, 3, 9 and 13 show no tip here.
                            val origin = result.error?.customizedCode ?: byteArrayOf()
                            Logger.i(
                                "AudioRecordListVM",
                                "setAudioRecordOperation failed ${ByteUtil.byteToString(origin)}"
                            )
                            if (origin.isNotEmpty() && origin.size > 2) {
                                val tip = when (ByteUtil.byteToInt(origin[2])) {
                                    2 -> getString(R.string.device_settings_audio_start_fail_storage_full)
                                    4 -> getString(R.string.device_settings_audio_start_fail_recording)
                                    5 -> getString(R.string.device_settings_audio_start_fail_otaing)
                                    6 -> getString(R.string.device_settings_audio_start_fail_other_recording)
                                    7 -> getString(R.string.device_settings_audio_start_fail_playing)
                                    8 -> getString(R.string.device_settings_audio_start_fail_calling)
                                    10 -> getString(R.string.device_settings_calling_no)
                                    11 -> getString(R.string.device_settings_playing_no)
                                    12 -> getString(R.string.device_settings_lc3_no)
                                    else -> ""
                                }
                                if (tip.isNotEmpty()) {
                                    ToastUtil.showToast(tip)
                                }
                            }

                            Logger.e(
                                TAG,
                                "stop record fail $result"
                            )
                            onRecordChangeListener?.onStopFail()
                        }
                    }
                }
            )
        } else {
            // Unlike startRecord, this branch only shows a toast and does not notify the listener.
            ToastUtil.showToast(getString(R.string.device_settings_device_not_connected))
        }
    }

    /**
     * Uses the current codecInfo and decodeFormat, so calling it after startRecord picks up the
     * device header, while calling it earlier uses the OGG preset. The same codecConfig is
     * captured for every later time calculation.
     */
    fun updateCodecHeaderByRecordType(recordType: Int) {
        this.recordType = recordType
        val codecConfig = CodecConfig(
            codecInfo.frameSize,
            codecInfo.frameDuration,
            codecInfo.sampleRate
        )

        // Registration happens here rather than in startRecord. stopRecord and onClear remove the
        // callback.
        getInstance(IDeviceSetting).bigDataTramsfer().registerCallBack(::downloadStatus)
        getInstance(IAudioSetting).audioCodec
            .startDecoder(decodeFormat, codecConfig) { status, byteArray, _, callStatus ->
                decodeData(status ?: 0, byteArray, codecConfig, callStatus)
            }
    }

    /**
     * Starts the encoder whose output decodeData feeds and encodeData forwards.
     */
    fun registerEncodeCallback() {
        getInstance(IAudioSetting).audioCodec
            .startEncoder(encodeFormat) { status, byteArray, _ ->
                encodeData(status ?: 0, byteArray)
            }
    }

    /**
     * Removes the transfer callback and stops both codec ids without sending any command to the
     * device.
     */
    fun onClear() {
        getInstance(IDeviceSetting).bigDataTramsfer().removeCallBack(::downloadStatus)
        getInstance(IAudioSetting).audioCodec.stopDecoder(decodeFormat)
        getInstance(IAudioSetting).audioCodec.stopDecoder(encodeFormat)
    }

}
