/*
 * Encodes raw TTS audio per call direction and sends the encoded frames to the device over a
 * big-data transfer channel. putTTSFile buffers bytes per direction, cuts them into 6400-byte
 * chunks for codec type 4, and flushes the rest with the end flag when isEnd is set. The codec
 * returns frames through encode into two queues, which a background thread drains through send.
 * start must run before the first putTTSFile because the encoder reads codecConfig.
 */
package com.mi.earphone.settings.translate.audiomeeting

import com.mi.earphone.audio.codec.CodecConfig
import com.mi.earphone.audio.di.IAudioSetting
import com.mi.earphone.audio.di.getInstance
import com.mi.earphone.audio.di.audioCodec
import com.mi.earphone.bluetoothsdk.di.IDeviceSetting
import com.mi.earphone.bluetoothsdk.di.getInstance
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.DeviceModel
import com.mi.earphone.device.manager.export.getInstance
import com.xiaomi.fitness.common.log.Logger
import java.io.ByteArrayOutputStream
import java.util.concurrent.LinkedBlockingQueue

class TtsSendHelper {
    companion object {
        private const val TAG = "TtsSendHelper"
    }

    /**
     * Set by start. Reading it before start throws, so the first putTTSFile must come after start.
     */
    private lateinit var codecConfig: CodecConfig

    @Volatile
    private var isInitEncode = false
    /**
     * Sequence number sent with each packet. send keeps it in the range 0..255.
     */
    private var sn = 0

    @Volatile
    private var isRunning = true

    /**
     * True until loop first runs, so the sender thread is started only once. stop does not reset
     * it.
     */
    @Volatile
    private var threadStarted = true

    var deviceModel =
        DeviceManager.getInstance().currentActiveDeviceModel

    private val upLinkQueue = LinkedBlockingQueue<ByteArray>()
    private val downLinkQueue = LinkedBlockingQueue<ByteArray>()
    /**
     * Raw bytes not yet fed to the encoder. callStatus 2 uses downBufferedStream, and any other
     * value uses the uplink stream.
     */
    private val downBufferedStream = ByteArrayOutputStream()
    private val upLinkBufferedStream = ByteArrayOutputStream()

    private fun decodeTts(callStatus: Int, file: ByteArray?, isEnd: Boolean = true) {
        var size = file?.size
        Logger.i(TAG, "decode tts callStatus = $callStatus file = $size")

        // The encoder starts lazily on the first input, with encode as its output callback.
        if (!isInitEncode){
            Logger.i(TAG, "init LC3 encode")
            // codec type 4 is the LC3 codec
            IAudioSetting.getInstance().audioCodec.startEncoder(
                4,
                codecConfig
            ) { status, data, value -> encode(status, data, value) }
            isInitEncode = true
        }
        val stream =
            if (callStatus == 2) downBufferedStream else upLinkBufferedStream
        stream.write(file)
        processStream(stream, callStatus,isEnd)
        // For example, 15000 bytes with isEnd true: processStream feeds two 6400-byte chunks, and
        // the last 2200 bytes are flushed here with the end flag set.
        if (isEnd && stream.size() > 0) {
            flushRemainingData(stream, callStatus)
        }
    }

     /**
      * Codec callback. Only frames with status 1 are queued. callStatus 1 goes to the uplink
      * queue, any other non-null value goes to the downlink queue, and a null callStatus drops the
      * frame.
      */
     fun encode(status: Int?, data: ByteArray?,callStatus: Int?) {
        if (data == null) {
            return
        }
        callStatus?.let {
            Logger.i(TAG, "send tte encode status: $status, dataSize: ${data.size}, callStatus: $callStatus")

            if (status == 1){
                if (callStatus == 1) upLinkQueue.put(data) else downLinkQueue.put(data)
            }
        }
     }

    private fun flushRemainingData(stream: ByteArrayOutputStream, callStatus: Int) {
        val remainingData = stream.toByteArray()
        if (remainingData.isNotEmpty()) {
            IAudioSetting.getInstance().audioCodec.inputEncodeData(
                4,
                remainingData,
                true,
                callStatus
            )
            stream.reset()
        }
    }

    private fun loop(){
        if (!threadStarted) return
        threadStarted = false
        // Takes at most one frame from each queue per pass, with a 98 ms pause after each, so each
        // direction sends at most one frame about every 196 ms.
        kotlin.concurrent.thread() {
            while (isRunning) {
                upLinkQueue.poll()?.let {
                    send(it, 1)
                }
                Thread.sleep(98)
                downLinkQueue.poll()?.let {
                    send(it, 2)
                }
                Thread.sleep(98)
            }
        }
    }

    private fun processStream(stream: ByteArrayOutputStream, callStatus: Int,isEnd:Boolean) {
        val FIXED_PACKAGE_SIZE = 6400
        while (stream.size() >= FIXED_PACKAGE_SIZE) {
            // Each pass copies the whole buffer, encodes the first 6400 bytes with the end flag
            // false, and writes the rest back until fewer than 6400 remain.
            val data = stream.toByteArray()
            val chunk = data.copyOfRange(0, FIXED_PACKAGE_SIZE)
            IAudioSetting.getInstance().audioCodec.inputEncodeData(
                4,
                chunk,
                false,
                callStatus
            )

            val remaining = data.copyOfRange(FIXED_PACKAGE_SIZE, data.size)
            stream.reset()
            stream.write(remaining)
        }
    }


    private fun send(data: ByteArray, callStatus: Int) {
        IDeviceSetting.getInstance().bigDataTramsfer().sendData(
            deviceModel?.deviceInfo,
            6,
            null,
            sn, data, callStatus
        )
        Logger.i(TAG, "send data sn: $sn")
        // After a send with sn 255, sn becomes 0 for the next send.
        sn++
        if (sn > 255) {
            sn = 0
        }
    }

    fun putTTSFile(callStatus: Int, file: ByteArray?, isEnd:Boolean = true) {
        var status = callStatus
        var byteArray = file
        var size = byteArray?.size
        Logger.i(TAG, "type： " + status + "  file: " + size)
        decodeTts(status, byteArray, isEnd)
    }

    fun start(codecConfig: CodecConfig) {
        this.codecConfig = codecConfig
        loop()
    }
    fun stop() {
        // The loop thread exits after its current pass. Queued frames are discarded.
        isRunning = false
        upLinkQueue.clear()
        downLinkQueue.clear()
        IAudioSetting.getInstance().audioCodec.stopDecoder(4)
    }
}
