/*
 * Streams audio to a real-time translation service over a websocket that deviceSettingsRequest
 * manages under socketKey. prepare() resets the per-session state and opens the socket. When the
 * socket connects, one background thread drains the queue, turns each request into JSON and sends
 * it. postMessage and closeSocket wrap audio bytes into Base64 request frames that share one
 * traceId and an increasing sequence number, so callers produce frames on their own threads while
 * the sender consumes them. Socket events go to the OnTransListener set by prepare or setListener.
 */
package com.mi.earphone.settings.translate.audiomeeting

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.mi.earphone.settings.net.deviceSettingsRequest
import com.mi.earphone.settings.ui.voicetranslation.realtime.AudioData
import com.mi.earphone.settings.ui.voicetranslation.realtime.AudioInfo
import com.mi.earphone.settings.ui.voicetranslation.realtime.RealTimeStatus
import com.mi.earphone.settings.ui.voicetranslation.realtime.RequestData
import com.mi.earphone.settings.ui.voicetranslation.realtime.RequestHeader
import com.mi.earphone.settings.ui.voicetranslation.realtime.RequestRealTimeData
import com.mi.earphone.settings.ui.voicetranslation.realtime.TTSParamsObject
import com.mi.earphone.settings.util.AudioFirstFrame
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.repository.BaseSocketResponseData
import com.xiaomi.fitness.common.repository.SocketEventListener
import com.xiaomi.fitness.common.utils.ByteUtil
import okhttp3.Response
import okhttp3.WebSocket
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

class TranslateHelper(private val socketKey: String = "socket") {

    companion object {
        const val TAG = "TranslateHelper"
    }

    interface OnTransListener {
        fun onMessage(data: BaseSocketResponseData)
        fun onClose(code: Int)
        fun showExceptionDialog()
    }

    /**
     * Created once per instance and put on every frame; prepare() does not renew it, so later
     * sessions on the same helper reuse it.
     */
    private val traceId = UUID.randomUUID().toString()
    private val gson: Gson by lazy {
        GsonBuilder()
            .disableHtmlEscaping()
            .create()
    }
    /**
     * prepare() resets this to 0, and each queued frame takes the next value, so a buffer split
     * into three pieces uses three numbers.
     */
    @Volatile
    private var sequenceNum = AtomicInteger()
    /**
     * This is the sender loop's run condition. It is cleared after a frame is sent while
     * recordFinish is true, and socketIsClosed() reports its negation.
     */
    @Volatile
    private var isRunning: Boolean = true
    /**
     * While this is true, the sender rewrites each frame's header status to STOP before sending
     * and then ends its loop. It starts as true and prepare() sets it to false.
     */
    @Volatile
    private var recordFinish = true
    /**
     * Unbounded handoff between sendMessage, the producer, and the sender thread, the consumer;
     * take() blocks while it is empty.
     */
    private val queue = LinkedBlockingQueue<RequestRealTimeData>()
    @Volatile
    private var isClosed = true
    private var listener: OnTransListener? = null
    /**
     * Keeps loopSend from starting a second sender when onConnectSuccess fires again. prepare()
     * clears it so the next connect starts a fresh thread.
     */
    @Volatile
    private var threadStarted = false
    /**
     * Stays false until the first frame after prepare() is queued, and decides whether a frame is
     * marked START or PROGRESSING.
     */
    @Volatile
    private var startTrans = false
    private var currentSendThread: Thread? = null
    /**
     * Pitch offset chosen by setSpeed, sent as a string in every frame's ttsParams.
     */
    private var speed = 0
    var runnable: Runnable = object : Runnable {
        override fun run() {
            Logger.i(TAG, "reset websocket to close")
            isClosed = true
        }
    }

    /**
     * Called from onConnectSuccess. Frames queued before the connection simply wait in the queue
     * until this thread takes them, in order.
     */
    private fun loopSend() {
        if (threadStarted) {
            return
        }
        threadStarted = true
        Logger.i("send-thread", "start thread " + isRunning)
        currentSendThread = thread {
            try {
                while (isRunning && !Thread.interrupted()) {
                    // When prepare() interrupts an old thread that is blocked here, the
                    // InterruptedException is caught below and that thread ends.
                    val firstItem: RequestRealTimeData = queue.take()
                    if (recordFinish) {
                        firstItem.data.header.status = RealTimeStatus.STOP.value
                    }
                    val json = gson.toJson(firstItem)
                    val status = deviceSettingsRequest.sendMessage(json, socketKey)
                    // Only frames numbered 0 to 4 are logged, which keeps the log small; a null
                    // number skips the log.
                    if (firstItem.number?.let { it < 5 } == true) {
                        Logger.i(
                            "send-thread",
                            Thread.currentThread().name + "  loop send message " + firstItem + " result " + status
                        )
                    }
                    if (recordFinish) {
                        isRunning = false
                        Logger.i(
                            "send-thread",
                            Thread.currentThread().name + "  loop send stop frame " + firstItem + " result " + status
                        )
                    }
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }


    /**
     * Null or empty audio queues nothing. A buffer of 4096 bytes or fewer becomes one frame, and a
     * larger one is split by ByteUtil.splitArray into 3200-byte pieces, one frame each. Only STOP
     * in status changes the marking; any other status is treated the same.
     */
    private fun sendMessage(
        status: RealTimeStatus,
        audioData: ByteArray? = null,
        translate: String? = null,
        codec: String?
    ) {
        if (audioData == null || audioData.isEmpty()) {
            return
        }
        var firstFrame: Int? = null
        var body: RequestData? = null
        var requestRealTimeData: RequestRealTimeData? = null
        if (audioData.size > 4096) {
            val splitArray = ByteUtil.splitArray(audioData, 3200)
            for (data in splitArray) {
                // Only the first frame after prepare() is marked START. Every later frame,
                // including later pieces of the same buffer, is PROGRESSING, except the last
                // piece of a STOP buffer, which is marked STOP.
                firstFrame = if (status == RealTimeStatus.STOP && data === splitArray.last()) {
                    RealTimeStatus.STOP.value
                } else if (startTrans) {
                    RealTimeStatus.PROGRESSING.value
                } else {
                    RealTimeStatus.START.value
                }
                body = RequestData(
                    RequestHeader(
                        firstFrame,
                        translate, scene = "realtime-translate", type = codec,
                        source = "0",
                        ttsParams = TTSParamsObject(pitch = speed.toString())
                    ),
                    AudioData(AudioInfo(audio = Base64.encodeToString(data, Base64.NO_WRAP)))
                )
                if (!startTrans) {
                    startTrans = true
                }

                // Here the first argument is passed explicitly as 1, while the single-frame branch
                // below leaves it at its default.
                requestRealTimeData = RequestRealTimeData(
                    1,
                    sequenceNum.getAndIncrement(),
                    traceId,
                    body
                )
                queue.add(requestRealTimeData)
            }
        } else {
            // 默认都是开始
            firstFrame = if (status == RealTimeStatus.STOP) {
                RealTimeStatus.STOP.value
            } else if (startTrans) {
                RealTimeStatus.PROGRESSING.value
            } else {
                RealTimeStatus.START.value
            }
            body = RequestData(
                RequestHeader(
                    firstFrame, translate, scene = "realtime-translate", type = codec,
                    source = "0",
                    ttsParams = TTSParamsObject(pitch = speed.toString())
                ),
                AudioData(AudioInfo(audio = Base64.encodeToString(audioData, Base64.NO_WRAP)))
            )
            if (!startTrans) {
                startTrans = true
            }
            requestRealTimeData = RequestRealTimeData(
                number = sequenceNum.getAndIncrement(),
                traceId = traceId,
                data = body
            )
            queue.add(requestRealTimeData)
        }

    }

    /**
     * Reconnect is enabled before connecting so that the reconnect setting for this key is already
     * on while the connection is being opened.
     */
    private fun startSocketConnect() {
        // 启动socket
        canReconnect(true)
        deviceSettingsRequest.startSocketConnect(object : SocketEventListener {
            override val key: String
                get() = socketKey

            override fun onConnectSuccess(webSocket: WebSocket?) {
                super.onConnectSuccess(webSocket)
                loopSend()
            }

            override fun onClosed(webSocket: WebSocket?, code: Int, reason: String) {
                super.onClosed(webSocket, code, reason)
                Logger.e("websocket", "socket onClosed $code $reason", "websocket")
                listener?.onClose(code)
            }

            override fun onFailure(webSocket: WebSocket?, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                t.printStackTrace()
                Logger.e("websocket", "socket onFailure: $response", "websocket")
            }

            override fun onReconnectFail() {
                super.onReconnectFail()
                Logger.e("websocket", "socket onReconnectFail", "websocket")
                listener?.showExceptionDialog()
            }

            override fun onMessage(webSocket: WebSocket?, data: BaseSocketResponseData) {
                super.onMessage(webSocket, data)
                listener?.onMessage(data)
            }
        })
    }

    fun canReconnect(canReconnect: Boolean) {
        deviceSettingsRequest.setCanReconnect(canReconnect, socketKey)
    }

    /**
     * The STOP frame carrying a blank PCM buffer is only added to the queue; reconnect is then
     * disabled so the close that follows is not undone by a reconnect.
     */
    fun closeSocket(model: String?) {
        // send stop frame
        sendMessage(RealTimeStatus.STOP, AudioFirstFrame.BLANK_FRAME_PCM_BYTES, codec = model)
        deviceSettingsRequest.setCanReconnect(false, socketKey)
        deviceSettingsRequest.closeSocketConnect(socketKey)
    }

    fun getSocketKey() = this.socketKey

    fun isClosed(): Boolean {
        return true
    }

    fun setClosed(isClosed: Boolean) {
        this.isClosed = isClosed
    }

    fun postMessage(data: ByteArray, translate: String? = null, model: String?) {
        // send audio data
        sendMessage(
            RealTimeStatus.PROGRESSING,
            data,
            translate,
            model
        )
    }

    /**
     * The order matters: the old sender is interrupted first, then the counters, queue and flags
     * are reset, so the new session starts at sequence 0 with a START frame. With threadStarted
     * cleared, the coming connect starts a new sender.
     */
    fun prepare(listener: OnTransListener) {
        // 启动socket
        currentSendThread?.interrupt()
        startTrans = false
        sequenceNum.set(0)
        queue.clear()
        isRunning = true
        threadStarted = false
        recordFinish = false
        startSocketConnect()
        this.listener = listener
    }


    fun setListener(listener: OnTransListener) {
        this.listener = listener
    }


    /**
     * Maps levels 0 to 4 onto -400 to 400 in steps of 200. For example, 3 gives 200, sent as
     * "200", and any other value gives 0.
     */
    fun setSpeed(speed: Int) {
        this.speed = when (speed) {
            0 -> -400
            1 -> -200
            2 -> 0
            3 -> 200
            4 -> 400
            else -> 0
        }
    }

    /**
     * Reports true only after the sender loop has been told to stop through the recordFinish path.
     * Right after construction or prepare() it reports false.
     */
    fun socketIsClosed(): Boolean {
        return !isRunning
    }

}
