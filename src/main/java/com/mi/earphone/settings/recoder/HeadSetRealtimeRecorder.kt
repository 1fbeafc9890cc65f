/*
 * Runs a live recording session from a connected headset: it starts and stops recording on the
 * device, receives the compressed audio chunks it streams back, decodes them to PCM, passes them
 * to a listener, and re-encodes them into a transcoded form. startRecord picks the codec info and
 * decode_format, then sends the start command through innerStart; once that succeeds it resets
 * totalByte, sets isRecording and can ask for big-data transfer on scene 3.
 * updateCodecHeaderByRecordType registers downloadStatus for the incoming chunks and starts the
 * decoder. registerEncodeCallback starts the encoder that decodeData feeds. Chunks are dropped
 * until isRecording is true, and listener callbacks are posted to the main looper. stopRecord,
 * removeBigDataCallback and onClear each tear down a different part of this chain.
 */
package com.mi.earphone.settings.recoder

import android.media.AudioFormat
import android.media.AudioTrack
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
import com.mi.earphone.bluetoothsdk.util.isO71
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.settings.R
import com.mi.earphone.settings.database.CodecInfoHelper
import com.mi.earphone.settings.model.AudioCodecInfo
import com.xiaomi.aivsbluetoothsdk.protocol.rcsp.base.CommandBase
import com.xiaomi.fitness.common.extensions.application
import com.xiaomi.fitness.common.extensions.getApplication
import com.xiaomi.fitness.common.extensions.getString
import com.xiaomi.fitness.common.extensions.main
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.utils.ByteUtil
import com.xiaomi.fitness.common.utils.NetUtil
import com.xiaomi.fitness.common.utils.ToastUtil

class HeadSetRealtimeRecorder {
    companion object {
        const val TAG = "HeadSetRealtimeRecorder"
    }

    private val sampleRate = 16000
    private val channel = AudioFormat.CHANNEL_OUT_MONO
    private val format = AudioFormat.ENCODING_PCM_16BIT
    private val bufferSize =
        AudioTrack.getMinBufferSize(sampleRate, channel, format)
    /**
     * Set to 4 when the codec header is LC3 and back to 1 otherwise. Every decoder start, stop and
     * input uses the current value.
     */
    private var decode_format = 1
    /**
     * Codec id for the encoder. decodeData feeds decoded PCM into it, registerEncodeCallback
     * starts it, and onClear stops it through stopDecoder.
     */
    private val encode_format = 3

    var recordType: Int? = null

    /**
     * Set by startRecord. updateCodecHeaderByRecordType later reads its "ambient_scene",
     * "call_scene" and "media_scene" entries from here.
     */
    private var mCodecHeaderMap: Map<String, AudioCodecHeader>? = null

    private var onRecordChangeListener: OnRecordChangeListener? = null

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Error status from the start command that means a dual connection. innerStart shows a
     * dedicated toast for it and skips parsing the customized error bytes.
     */
    internal val DUAL_MMA_MUT_CASE = 12
    /**
     * Starts as the OGG default. It is replaced by startRecord (from the header or
     * CodecInfoHelper) and by updateCodecHeaderByRecordType (from the chosen scene header).
     */
    private var codecInfo: AudioCodecInfo? = AudioCodecInfo.getOGG()

    private var currentDeviceModel: DeviceModel? = null
    private var currentRecordType: Int = -1

    /**
     * Written from the command-result callbacks and read in downloadStatus for every chunk. While
     * it is false, incoming data is ignored.
     */
    @Volatile
    internal var isRecording = false

    /**
     * Running count of compressed bytes received since the last successful start. decodeData turns
     * this count into elapsed time.
     */
    private var totalByte: Int = 0

    private var hasRegisterCallback = false

    /**
     * Big-data callback, added and removed by function reference. Status 1 carries an audio chunk
     * and status 2 reports a failed transfer. Any other status is only logged.
     */
    private fun downloadStatus(recordBean: NotifyBean) {
        val status = recordBean.status
        val data = recordBean.data
        val failedReason = recordBean.failedReason
        val recordId = recordBean.recordId
        val dataLength = data?.size
        Logger.i(
            TAG,
            "downloadStatus recordId=$recordId,status=${status},dataLength=${dataLength},failedReason=${failedReason}"
        )
        when (status) {
            1 -> {
                if (data == null) return
                if (!isRecording) return
                // The bytes are counted before decoding, so the elapsed time is based on
                // compressed input rather than decoded PCM.
                totalByte += data.size

                // The decode_format in force at this moment picks the decoder. A chunk is only
                // decoded if startDecoder was called for that same format.
                getInstance(IAudioSetting).audioCodec.inputData(decode_format, data)
            }

            2 -> {
                Logger.e(
                    TAG,
                    "bigdatatransfer stop failedReason=${failedReason}"
                )
            }

            else -> {}
        }
    }

    /**
     * Decoder output handler. Only status 1 with non-null PCM goes on to the listener and the
     * encoder.
     */
    private fun decodeData(status: Int, byteArray: ByteArray?, config: CodecConfig?) {
        Logger.i(TAG, "pcmData status=${status}")
        when (status) {
            1 -> {
                if (byteArray == null) return
                // Everything inside runs on the main looper, so totalByte is read when the post
                // runs, not when the frame was decoded.
                handler.post {
                    val time = if (config != null) {
                        // Integer division. For example, totalByte 4000, frameSize 40 and
                        // frameDuration 10000 give 4000/40 = 100 and 10000/1000 = 10, so the time
                        // is 1000. With a null config, the fallback gives 4000/20*10 = 2000.
                        totalByte / config.frameSize * (config.frameDuration / 1000)
                    } else {
                        totalByte / 20 * 10
                    }
                    "totalByte = $totalByte ,  totalTime = $time"

                    onRecordChangeListener?.onRecording(time, byteArray)
                    // The PCM is re-encoded here. Encoded output only reaches the listener if
                    // registerEncodeCallback has started the encoder.
                    getInstance(IAudioSetting).audioCodec.inputData(encode_format, byteArray)
                }
            }

            else -> {}
        }
    }

    /**
     * Encoder output handler. Null status is mapped to 0 by the caller, so only status 1 with data
     * is passed on, posted to the main looper.
     */
    private fun encodeData(status: Int, byteArray: ByteArray?) {
        Logger.i(TAG, "aac status=${status}")
        when (status) {
            1 -> {
                if (byteArray == null) return
                handler.post {

                    onRecordChangeListener?.onRecordTranscode(byteArray)
                }
            }

            else -> {}
        }
    }

    /**
     * Sends the start record command for the current device. recordType, recordId and type are
     * passed through unchanged, with defaults of 4, -1 and 0 from startRecord.
     */
    private fun innerStart(
        startBigDataTransfer: Boolean = true,
        recordType: Byte = 4,
        recordId: Int = -1,
        type: Byte
    ) {
        main {
            getInstance(IDeviceSetting).getFunctionConfig(currentDeviceModel?.deviceInfo)
                .setAudioRecordOperation(
                    currentDeviceModel?.deviceInfo,
                    recordType,
                    recordId,
                    type,
                    object : ICmdSendResult {
                        override fun getResult(result: DeviceCmdResult<CommandBase>) {
                            // A non-null result counts as success. Anything else is treated as a
                            // failed start.
                            if (result.result != null) {
                                // The counter is reset before isRecording turns true, so the first
                                // chunk accepted is counted from zero.
                                totalByte = 0
                                Logger.i(TAG, "setAudioRecordOperation success")
                                isRecording = true
                                if (startBigDataTransfer) {
                                    this@HeadSetRealtimeRecorder.startBigDataTransfer()
                                }
                            } else {
                                // The listener is told of every failure before any toast,
                                // including the dual-connection case.
                                onRecordChangeListener?.onStartFail()
                                if (result.error?.status == DUAL_MMA_MUT_CASE) {
                                    ToastUtil.show(getString(R.string.device_settings_upgrade_failure_dual_connection))
                                    return
                                }
                                // A missing customized code becomes an empty array. The reason
                                // code is the third byte, so at least three bytes are needed. For
                                // example, [x, y, 3] shows the low-battery toast.
                                val bs = result.error?.customizedCode ?: byteArrayOf()
                                Logger.i(
                                    TAG,
                                    "setAudioRecordOperation failed " + ByteUtil.byteToString(bs)
                                )

                                if (bs.isNotEmpty() && bs.size > 2) {
                                    var tips = when (ByteUtil.byteToInt(bs[2])) {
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
                                        else -> ""
                                    }
                                    // Unknown reason codes map to an empty string, and then no
                                    // toast is shown.
                                    if (tips.isNotEmpty()) {
                                        ToastUtil.show(tips)
                                    }
                                }
                            }
                        }

                    })
        }

    }

    //通知bd去读取数据
    fun startBigDataTransfer() {
        // Scene 3 matches the sceneId used by both stop requests in this class.
        getInstance(IDeviceSetting).bigDataTramsfer()
            .sendStartRequest(
                currentDeviceModel?.deviceInfo,
                null,
                3,
                null
            )
    }

    /**
     * Full teardown: it removes the chunk callback and stops both the decoder and the encoder
     * (both through stopDecoder). It sends no stop command to the device and leaves isRecording
     * unchanged.
     */
    fun onClear() {
        Logger.e(TAG, "onClear stopDecoder")
        getInstance(IDeviceSetting).bigDataTramsfer()
            .removeCallBack(::downloadStatus)
        getInstance(IAudioSetting).audioCodec.stopDecoder(decode_format)
        getInstance(IAudioSetting).audioCodec.stopDecoder(encode_format)
        hasRegisterCallback = false
    }

    // Encoded output is forwarded to the listener as transcoded data
    fun registerEncodeCallback() {
        Logger.i(TAG, "registerEncodeCallback startEncoder")
        // A null status from the encoder becomes 0, which encodeData ignores.
        getInstance(IAudioSetting).audioCodec.startEncoder(
            encode_format
        ) { status: Int?, byteArray: ByteArray?, _: Int? ->
            encodeData(status ?: 0, byteArray)
        }
    }

    /**
     * Stops the transfer and the decoder without sending the record-stop command. isRecording
     * stays as it was and the encoder keeps running.
     */
    fun removeBigDataCallback() {
        getInstance(IDeviceSetting).bigDataTramsfer()
            .removeCallBack(::downloadStatus)
        getInstance(IDeviceSetting).bigDataTramsfer()
            .sendStopRequest(
                currentDeviceModel?.deviceInfo,
                sceneId = 3
            )
        getInstance(IAudioSetting).audioCodec.stopDecoder(decode_format)
    }

    fun setOnRecordChangeListener(onRecordChangeListener: OnRecordChangeListener) {
        this.onRecordChangeListener = onRecordChangeListener
    }

    /**
     * Entry point for a session. It fails fast with a toast and onStartFail when there is no
     * network or no connected device. Otherwise it resolves the codec and calls innerStart.
     */
    fun startRecord(
        codecHeaderMap: Map<String, AudioCodecHeader>? = null,
        deviceModel: DeviceModel?,
        startBigDataTransfer: Boolean = true,
        recordType: Byte = 4,
        recordId: Int = -1,
        type: Byte = 0
    ) {
        if (!NetUtil.getNetWorkAvailable(application)) {
            ToastUtil.show(application.getString(R.string.common_no_network))
            onRecordChangeListener?.onStartFail()
            return
        }

        // Assigned before the connection check, so even a rejected start replaces the previously
        // stored device.
        currentDeviceModel = deviceModel
        if (currentDeviceModel == null || !currentDeviceModel!!.isDeviceConnected) {
            ToastUtil.show(application.getString(R.string.device_settings_device_not_connected))
            onRecordChangeListener?.onStartFail()
            return
        }
        mCodecHeaderMap = codecHeaderMap
        // Only the ambient header is used here. Per-scene selection happens later in
        // updateCodecHeaderByRecordType.
        val codeHeader = mCodecHeaderMap?.get("ambient_scene")
        if (codeHeader != null) {
            codecInfo = AudioCodecInfo(
                currentDeviceModel!!.address,
                codeHeader.formatTag,
                codeHeader.sampleRate,
                codeHeader.channels,
                codeHeader.bits,
                codeHeader.frameBps,
                codeHeader.frameDuration,
                codeHeader.frameSize,
                codeHeader.decFrameSize
            )
            // decode_format must be settled before the decoder is started.
            // updateCodecHeaderByRecordType reads it but never recomputes it.
            if(codecInfo!!.formatTag.startsWith("LC3", ignoreCase = true) == true) {
             decode_format = 4

            } else {
                decode_format = 1
            }
            innerStart(startBigDataTransfer, recordType, recordId, type)
        } else {
            // Asynchronous fallback when the map has no ambient header. The start command is only
            // sent from the success lambda. The error lambda only shows a toast.
            CodecInfoHelper.getCodecInfo(currentDeviceModel,
                { codecInfo = it
                if(codecInfo!!.formatTag.startsWith("LC3", ignoreCase = true) == true) {
                    decode_format = 4
                } else {
                    decode_format = 1
                }
                innerStart(startBigDataTransfer, recordType, recordId, type)},
                { ToastUtil.show(getString(R.string.common_set_error)) })
        }


    }

    /**
     * Requires the device stored by startRecord to still be connected. If it is not, the method
     * returns after a toast and the chunk callback stays registered.
     */
    fun stopRecord(stopBigDataTransfer: Boolean = true) {
        val model = currentDeviceModel
        if (model == null || !model.isDeviceConnected) {
            ToastUtil.show(getString(R.string.device_settings_device_not_connected))
            return
        }
        // The callback is removed before the command is sent, so no more chunks are decoded
        // whatever the result.
        getInstance(IDeviceSetting).bigDataTramsfer()
            .removeCallBack(::downloadStatus)
        getInstance(IDeviceSetting).getFunctionConfig(currentDeviceModel?.deviceInfo)
            .setAudioRecordOperation(
                currentDeviceModel?.deviceInfo,
                2,
                callback = object : ICmdSendResult {
                    override fun getResult(result: DeviceCmdResult<CommandBase>) {
                        if (result.result != null) {
                            Logger.i(TAG, "stopRecord success")
                            isRecording = false
                            if (stopBigDataTransfer) {
                                getInstance(IDeviceSetting).bigDataTramsfer()
                                    .sendStopRequest(
                                        currentDeviceModel?.deviceInfo,
                                        sceneId = 3
                                    )
                            }
                            // Only the decoder is stopped here. The encoder started by
                            // registerEncodeCallback is left running.
                            getInstance(IAudioSetting).audioCodec.stopDecoder(decode_format)
                        } else {
                            val bs = result.error?.customizedCode ?: byteArrayOf()
                            Logger.i(
                                "AudioRecordListVM",
                                "setAudioRecordOperation failed " + ByteUtil.byteToString(bs)
                            )
                            if (bs.isNotEmpty() && bs.size > 2) {
                                // A smaller reason table than in innerStart: codes 1, 3 and 9
                                // produce no toast when stopping.
                                var tips = when (ByteUtil.byteToInt(bs[2])) {
                                    2 -> getString(R.string.device_settings_audio_start_fail_storage_full)

                                    4 -> getString(R.string.device_settings_audio_start_fail_recording)
                                    5 -> getString(R.string.device_settings_audio_start_fail_otaing)
                                    6 -> getString(R.string.device_settings_audio_start_fail_other_recording)
                                    7 -> getString(R.string.device_settings_audio_start_fail_playing)
                                    8 -> getString(R.string.device_settings_audio_start_fail_calling)
                                    10 -> getString(R.string.device_settings_calling_no)
                                    11 -> getString(R.string.device_settings_playing_no)
                                    else -> ""
                                }
                                if (tips.isNotEmpty()) {
                                    ToastUtil.show(tips)
                                }
                            }
                            Logger.e(TAG, "stop record fail $result")
                            // The listener hears of a failed stop only after any toast has been
                            // shown.
                            onRecordChangeListener?.onStopFail()

                        }
                    }

                })
    }

    // Picks the codec header for the record type and restarts the decoder with it
    fun updateCodecHeaderByRecordType(recordType: Int) {
        this.currentRecordType = recordType
        // Devices matched by isO71 skip header selection. The decoder starts with a null config,
        // so decodeData uses the fallback time formula.
        if (isO71(currentDeviceModel?.vid, currentDeviceModel?.pid)) {
            // Removing before registering keeps a single registration, even when this method is
            // called again.
            getInstance(IDeviceSetting).bigDataTramsfer()
                .removeCallBack(::downloadStatus)
            getInstance(IDeviceSetting).bigDataTramsfer()
                .registerCallBack(::downloadStatus)
            Logger.i(TAG, "updateCodecHeaderByRecordType  startDecoder")
            getInstance(IAudioSetting).audioCodec.startDecoder(
                decode_format,
                null
            ) { status: Int?, byteArray: ByteArray?, _: Boolean?, _: Int? ->
                decodeData(
                    status ?: 0,
                    byteArray,
                    null
                )
            }
            return
        }
        val mutableMap = mCodecHeaderMap
        var codeHeader: AudioCodecHeader? = null
        var callCodecHeader: AudioCodecHeader? = null
        var mediaCodecHeader: AudioCodecHeader? = null
        if (mutableMap != null) {
            codeHeader = mutableMap["ambient_scene"]
            callCodecHeader = mutableMap["call_scene"]
            mediaCodecHeader = mutableMap["media_scene"]
        }
        // Without an ambient header, nothing is registered or started.
        if (codeHeader == null) {
            Logger.w(TAG, "codeHeader is null, updateCodecHeaderByRecordType return")
            return
        }
        // The call and media headers are used only when both are present. For example, recordType
        // 1 selects call_scene, 2 selects media_scene, and 3 keeps ambient_scene.
        if (callCodecHeader != null && mediaCodecHeader != null) {
            codeHeader = when (recordType) {
                1 -> callCodecHeader
                2 -> mediaCodecHeader
                else -> {
                    codeHeader
                }
            }
        }
        // currentDeviceModel is dereferenced with !!, so startRecord must have stored a device
        // before this runs.
        codecInfo = AudioCodecInfo(
            currentDeviceModel!!.address,
            codeHeader.formatTag,
            codeHeader.sampleRate,
            codeHeader.channels,
            codeHeader.bits,
            codeHeader.frameBps,
            codeHeader.frameDuration,
            codeHeader.frameSize,
            codeHeader.decFrameSize
        )

        // The same config drives the decoder and the elapsed-time formula in decodeData.
        val config = CodecConfig(codecInfo!!.frameSize, codecInfo!!.frameDuration , codecInfo!!.sampleRate)
        Logger.i(TAG, "updateCodecHeaderByRecordType decode_format$decode_format")

        getInstance(IDeviceSetting).bigDataTramsfer()
            .removeCallBack(::downloadStatus)
        getInstance(IDeviceSetting).bigDataTramsfer()
            .registerCallBack(::downloadStatus)
        // decode_format here is the value startRecord chose, not one derived from the scene header
        // selected above.
        getInstance(IAudioSetting).audioCodec.startDecoder(
            decode_format,
            config
        ) { status: Int?, byteArray: ByteArray?, _: Boolean?, _: Int? ->
            decodeData(
                status ?: 0,
                byteArray,
                config
            )
        }
    }
}
