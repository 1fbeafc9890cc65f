/*
 * Streams face-to-face translation audio over the websocket managed by deviceSettingsRequest.
 * prepare resets the counters, flags and queue, then opens the connection. postMessage and
 * sendEmptyPcm turn PCM bytes into base64 JSON requests that wait in a blocking queue. After the
 * socket connects, a single background thread takes each request, pauses before sending it,
 * serializes it with Gson and sends it. closeSocket marks recording finished so the sender turns
 * the next frame it takes into a STOP frame and exits, while socket callbacks pass close codes,
 * server messages and reconnect failures to the OnTransListener.
 */
package com.mi.earphone.settings.ui.voicetranslation.facetoface

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Base64
import com.google.gson.GsonBuilder
import com.mi.earphone.settings.net.deviceSettingsRequest
import com.mi.earphone.settings.ui.voicetranslation.realtime.AudioData
import com.mi.earphone.settings.ui.voicetranslation.realtime.AudioInfo
import com.mi.earphone.settings.ui.voicetranslation.realtime.RealTimeStatus
import com.mi.earphone.settings.ui.voicetranslation.realtime.RequestData
import com.mi.earphone.settings.ui.voicetranslation.realtime.RequestHeader
import com.mi.earphone.settings.ui.voicetranslation.realtime.RequestRealTimeData
import com.mi.earphone.settings.util.AudioFirstFrame
import com.xiaomi.fitness.common.extensions.main
import com.xiaomi.fitness.common.log.Logger
import com.xiaomi.fitness.common.repository.BaseSocketResponseData
import com.xiaomi.fitness.common.repository.SocketEventListener
import com.xiaomi.fitness.common.utils.ByteUtil
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread
import okhttp3.Response
import okhttp3.WebSocket

class FaceToFaceTransHelper {

    /**
     * The socket listener in startSocketConnect forwards to these callbacks: onClose gets the
     * close code from onClosed, onMessage gets each server message, and showExceptionDialog runs
     * when reconnecting fails.
     */
    interface OnTransListener {
        fun onClose(code: Int)
        fun onMessage(data: BaseSocketResponseData)
        fun showExceptionDialog()
    }

    /**
     * A single id is created per helper instance and stamped on every request; prepare does not
     * regenerate it, so every session run by this instance reuses it.
     */
    private val traceId = UUID.randomUUID().toString()

    /**
     * closeSocket sets this and prepare clears it. If the connection succeeds after it was set,
     * onConnectSuccess closes the socket instead of starting the sender.
     */
    @Volatile
    private var needClose = false

    // 读取时始终视为已关闭
    @Volatile
    var isClosed = true
        get() = true

    // 创建gson时禁止html字符转义
    private val gson by lazy {
        GsonBuilder().disableHtmlEscaping().create()
    }

    /**
     * prepare resets this to 0, and getAndIncrement gives each queued frame its number in order.
     * The sender waits longer before frame 0.
     */
    @Volatile
    private var sequenceNum = AtomicInteger()

    /**
     * Guards loopSend so that a repeated onConnectSuccess, for example after a reconnect, does not
     * start a second sender thread; prepare clears it.
     */
    @Volatile
    private var threadStarted = false

    /**
     * This is the sender loop's condition. It is cleared after the STOP frame is sent or in
     * onClosed, and socketIsClosed reports its negation.
     */
    @Volatile
    private var isRunning = true

    /**
     * closeSocket sets this and prepare clears it. While it is set, the sender marks the frame it
     * has just taken as STOP and exits after sending it.
     */
    @Volatile
    private var recordFinish = true

    /**
     * The queue is unbounded. sendMessage adds to it, and the sender thread's take() blocks while
     * it is empty.
     */
    private val queue = LinkedBlockingQueue<RequestRealTimeData>()

    /**
     * The first frame queued after prepare gets START status; every later frame gets PROGRESSING.
     */
    @Volatile
    private var startTrans = false


    private var handler = Handler(Looper.getMainLooper())

    /**
     * The header status is chosen inside sendMessage from startTrans, not from the status passed
     * here.
     */
    fun postMessage(data: ByteArray, translate: String? = null, model: String?) {
        sendMessage(RealTimeStatus.PROGRESSING, data, translate, model)
    }

    /**
     * Encodes the audio as base64 frames and puts them into the send queue,
     * audio longer than 4096 bytes is split into 3200-byte frames.
     */
    private fun sendMessage(
        status: RealTimeStatus,
        audioData: ByteArray? = null,
        translate: String? = null,
        model: String?
    ) {
        if (audioData == null || audioData.isEmpty()) return
        val audioSize = audioData.size
        // Example: each 6400-byte buffer from sendEmptyPcm takes this branch, while a 4096-byte
        // buffer takes the single-frame branch below. Frames are numbered inside the block handed
        // to main, not by the caller here.
        if (audioSize > 4096) {
            main {
                val audioArrays = ByteUtil.splitArray(audioData, 3200)
                audioArrays.forEach { array ->
                    val headerStatus =
                        if (startTrans) RealTimeStatus.PROGRESSING.value else RealTimeStatus.START.value
                    val requestHeader =
                        RequestHeader(
                            headerStatus,
                            translate,
                            scene = "facetoface",
                            type = model,
                            source = "1"
                        )
                    // The flag flips only after the header is built, so only this first frame
                    // carries START.
                    if (!startTrans) {
                        startTrans = true
                    }
                    val base64String = Base64.encodeToString(array, Base64.NO_WRAP)
                    val data = RequestData(requestHeader, AudioData(AudioInfo(base64String)))
                    // This local hides the field; it is the number taken for this chunk.
                    val sequenceNum = sequenceNum.getAndIncrement()
                    val requestData =
                        RequestRealTimeData(1, sequenceNum, traceId, data)
                    queue.add(requestData)
                }
            }

        } else if (audioSize > 0) {
            val headerStatus =
                if (startTrans) RealTimeStatus.PROGRESSING.value else RealTimeStatus.START.value
            val requestHeader = RequestHeader(
                headerStatus,
                translate,
                scene = "facetoface",
                type = model,
                source = "1"
            )
            if (!startTrans) {
                startTrans = true
            }
            val sequence = sequenceNum.getAndIncrement()
            var base64String = "" + Base64.encodeToString(audioData, Base64.NO_WRAP)
            // Counter starts at 0 after prepare, so sequence 1 is the second frame; if that frame
            // is all zero bytes it is replaced by AudioFirstFrame.noise instead of its own
            // encoding.
            if (sequence == 1 && ByteUtil.isAllZero(audioData)) {
                base64String = AudioFirstFrame.noise
            }
            val requestData = RequestRealTimeData(
                number = sequence,
                traceId = traceId,
                data = RequestData(
                    requestHeader,
                    AudioData(AudioInfo(base64String))
                )
            )
            queue.add(requestData)
        }
    }

    private var currentSendThread: Thread? = null

    /**
     * Runs from onConnectSuccess. It starts at most one thread until prepare clears threadStarted.
     */
    private fun loopSend() {
        if (threadStarted) {
            return
        }
        threadStarted = true
        Logger.i("send-thread", "start thread $isRunning")
        currentSendThread = thread {
            try {
                while (isRunning) {
                    if (Thread.interrupted()) {
                        return@thread
                    }
                    // take() blocks until a frame is queued. The interrupt from onClosed raises
                    // InterruptedException here, which the catch below absorbs, ending the thread.
                    val t = queue.take()
                    val sequenceNum = t.number
                    // The pause before frame 0 is 1000 ms; before any other frame, including one
                    // with a null number, it is 40 ms.
                    if (sequenceNum == 0) {
                        SystemClock.sleep(1000L)
                    } else {
                        SystemClock.sleep(40L)
                    }
                    // The flag is read after the pause, so a frame taken just before closeSocket
                    // also becomes the STOP frame. Frames still queued behind it are never sent.
                    if (recordFinish) {
                        t.data.header.status = RealTimeStatus.STOP.value
                    }
                    // The result is only logged; a failed send is not retried.
                    val r = deviceSettingsRequest.sendMessage(gson.toJson(t))
                    // Only frames numbered 0 to 4 are logged, to keep the log small.
                    if (sequenceNum != null && sequenceNum < 5) {
                        Logger.i("send-thread", "${Thread.currentThread().name}  loop send message $t result $r")
                    }
                    if (recordFinish) {
                        isRunning = false
                        Logger.i("send-thread", "${Thread.currentThread().name}  loop send stop frame $t result $r")
                        return@thread
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * This must run after prepare, since prepare clears recordFinish.
     */
    fun closeSocket(model: String?) {
        recordFinish = true
        // If the queue is empty, a blank frame is queued so the sender has a frame to take and
        // mark STOP. Otherwise the next queued frame becomes the STOP frame.
        if (queue.isEmpty()) {
            // 补一帧空白数据作为结束帧
            sendMessage(RealTimeStatus.STOP, AudioFirstFrame.BLANK_FRAME_PCM_BYTES, model = model)
            Logger.i("FaceToFaceTransHelper", "add stop frame ")
        }
        // Covers a connection still in progress: onConnectSuccess will close it and not start
        // sending.
        needClose = true
        deviceSettingsRequest.setCanReconnect(false)
        // 关闭socket连接
        deviceSettingsRequest.closeSocketConnect()
    }

    private var listener: OnTransListener? = null

    /**
     * Flags are reset before the connection starts, so onConnectSuccess sees this session's state.
     */
    fun prepare(listener: OnTransListener) {
        startTrans = false
        sequenceNum.set(0)
        queue.clear()
        isRunning = true
        threadStarted = false
        needClose = false
        recordFinish = false
        startSocketConnect()
        this.listener = listener
    }

    fun setListener(listener: OnTransListener) {
        this.listener = listener
    }

    private fun startSocketConnect() {
        // Reconnecting is switched on for each new session; closeSocket and sendEmptyPcm switch it
        // off.
        canReconnect(true)
        deviceSettingsRequest.startSocketConnect(object : SocketEventListener {
            override fun onConnectSuccess(webSocket: WebSocket?) {
                super.onConnectSuccess(webSocket)
                if (needClose) {
                    deviceSettingsRequest.closeSocketConnect()
                    needClose = false
                } else {
                    isClosed = false
                    loopSend()
                }
            }

            override fun onFailure(webSocket: WebSocket?, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                Logger.e("websocket", "socket onFailure: $response", "websocket")
            }

            // Clearing isRunning ends the loop, and the interrupt wakes a sender blocked in
            // take().
            override fun onClosed(webSocket: WebSocket?, code: Int, reason: String) {
                super.onClosed(webSocket, code, reason)
                isRunning = false
                currentSendThread?.interrupt()
                currentSendThread = null
                listener?.onClose(code)
                isClosed = true
                handler.removeCallbacks(runnable)
            }

            override fun onReconnectFail() {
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
        deviceSettingsRequest.setCanReconnect(canReconnect)
    }

    //发送6帧空的PCM数据
    fun sendEmptyPcm(translate: String? = null, model: String?) {
        //先将连接状态置为不可重连
        canReconnect(false)

        for (i in 0..5) {
            sendMessage(RealTimeStatus.PROGRESSING, ByteArray(6400), translate, model)
        }
    }

    var runnable: Runnable = Runnable {
        Logger.i(TAG, "reset websocket to close")
        isClosed = true
    }

    /**
     * Returns false from creation and after prepare. It returns true once the STOP frame has been
     * sent or the socket has closed.
     */
    fun socketIsClosed(): Boolean {
        return !isRunning
    }

    companion object {
        const val TAG = "FaceToFaceTransHelper"
    }
}
