/*
 * Wraps one Engine whose creation, start and release run as tasks on ExecutorFactory's single
 * executor, while callers may post audio and events from any thread. Construction subscribes to
 * NetworkMonitor and queues engine creation, which hands over buffered capabilities and then tries
 * to start. A later network-available signal retries the start. postEvent blocks on a one-shot
 * latch until a start succeeds or 5000 ms pass, and getAuthorization delivers its result on the
 * main thread.
 */
package com.xiaomi.ai.capability.online

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.xiaomi.ai.android.capability.Capability
import com.xiaomi.ai.android.core.Engine
import com.xiaomi.ai.api.Settings
import com.xiaomi.ai.api.common.Event
import com.xiaomi.ai.api.common.EventPayload
import com.xiaomi.ai.capability.AiConfig
import com.xiaomi.ai.capability.log.SmartLog
import com.xiaomi.ai.capability.monitor.NetworkMonitor
import com.xiaomi.ai.capability.online.config.BaseAivsConfigFactory
import com.xiaomi.ai.capability.online.config.CnAivsConfigFactory
import com.xiaomi.ai.capability.online.config.GlobalAivsConfigFactory
import com.xiaomi.ai.capability.utils.ExecutorFactory
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class AiEngineWrapper(private val context: Context, private val id: Int = 0, private val config: AiConfig) :
    IEngine {
    companion object {
        private const val TAG = "AiEngineWrapper-[AC]"

        // Splits the array into consecutive pieces of at most chunkSize bytes
        fun ByteArray.chunked(chunkSize: Int): List<ByteArray> {
            // Example: 6000 bytes with chunkSize 1280 gives four 1280-byte pieces and one of 880.
            val list = mutableListOf<ByteArray>()
            var start = 0
            while (start < size) {
                var end = start + chunkSize
                if (end > size) {
                    end = size
                }
                list.add(sliceArray(start until end))
                start = end
            }
            return list
        }

        /**
         * initEngine, startEngine, releaseEngine and getAuthorization all queue their work through
         * this executor.
         */
        fun doTask(action: Runnable) {
            ExecutorFactory.getSingleExecutor().execute(action)
        }
    }

    private var engine: Engine? = null

    @Volatile
    private var mStarted = false

    private val capabilityList = mutableListOf<Capability>()

    /**
     * One-shot: once counted down by a successful start or by the timeout, it never blocks again,
     * even while mStarted is false.
     */
    private val startEngineLatch = CountDownLatch(1)

    private val uiHandler = Handler(Looper.getMainLooper())

    private fun getTag(): String {
        // The id forms the tag, which is also the NetworkMonitor key, so two wrappers with the
        // same id replace each other's listener.
        return "$TAG[${id}]"
    }

    private val networkCallBack = object : NetworkMonitor.NetworkChangedListener {
        override fun onChange(available: Boolean) {
            if (available) {
                startEngine("network available")
            }
        }
    }

    private val releaseStartEngineLatchTimeout = Runnable {
        releaseStartEngineLatch("time out")
    }

    init {
        // The listener is registered first so that a network-available signal can retry
        // startEngine if the start queued by initEngine fails.
        observeNetworkChanged(true)
        initEngine()
    }

    private fun observeNetworkChanged(observe: Boolean) {
        SmartLog.i(getTag(), "observeNetworkChanged, observe: $observe")
        if (observe) {
            NetworkMonitor.registerCallback(getTag(), networkCallBack)
        } else {
            NetworkMonitor.unregisterCallback(getTag())
        }
    }

    private fun initEngine() {
        doTask {
            var configFactory: BaseAivsConfigFactory = if (config.isGlobal) {
                GlobalAivsConfigFactory()
            } else {
                CnAivsConfigFactory()
            }
            engine = Engine.create(context, configFactory.create(config), Settings.ClientInfo(), 6)
            engine?.setLoggerHooker(AivsLoggerHookerImpl())
            // Capabilities that registerCapability buffered before engine existed are handed over
            // here, before the first start.
            initCapability()
            startEngine("init")
        }
    }

    private fun releaseEngine() {
        doTask {
            try {
                engine?.release()
            } catch (e: Exception) {
                SmartLog.i(getTag(), "release : ${Log.getStackTraceString(e)}")
            }
        }
    }

    private fun releaseStartEngineLatch(reason: String) {
        SmartLog.i(getTag(), "releaseStartEngineLatch, reason: $reason")
        startEngineLatch.countDown()
    }

    /**
     * Blocks the calling thread for up to 5000 ms until the engine has started. The wait itself is
     * bounded, so a caller on the main thread is also released after 5000 ms.
     */
    private fun checkAndWaitEngineStartSuccess() {
        if (mStarted) {
            return
        }
        SmartLog.i(getTag(), "wait engine start success")
        uiHandler.postDelayed(releaseStartEngineLatchTimeout, 5000)
        try {
            startEngineLatch.await(5000, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            SmartLog.i(getTag(), "waitEngineStartSuccess, e: $e")
        }
        // Drops the pending timeout when a successful start released the latch earlier.
        uiHandler.removeCallbacks(releaseStartEngineLatchTimeout)
    }

    private fun startEngine(reason: String) {
        doTask {
            // Checked again inside the task, so repeated triggers from init and the network
            // listener start the engine at most once while it stays started.
            if (mStarted) {
                return@doTask
            }
            // A null engine counts as a failed start; the latch is left alone, so waiters keep
            // waiting until the timeout.
            mStarted = engine?.start() ?: false
            SmartLog.i(getTag(), "startEngine, reason: $reason, result: $mStarted")
            if (mStarted) {
                releaseStartEngineLatch("start success")
            }
        }
    }

    fun checkStart(onStart: () -> Unit) {
        // Runs onStart at once on the calling thread without checking mStarted.
        onStart()
    }

    fun destroy() {
        SmartLog.i(getTag(), "destroy")
        // Clears every pending main-thread post, including the latch timeout and any undelivered
        // getAuthorization result.
        uiHandler.removeCallbacksAndMessages(null)
        releaseEngine()
        // Reset at once, while the release is still queued on the executor.
        mStarted = false
        observeNetworkChanged(false)
    }

    fun getAuthorization(onGet: (String) -> Unit) {
        doTask {
            // With no engine yet, the callback gets an empty string; only whether the value is
            // non-empty is logged.
            val authorization = engine?.authorization ?: ""
            SmartLog.i(getTag(), "getAuthorization: ${authorization.isNotEmpty()}, engine: $engine, start: $mStarted")
            uiHandler.post {
                onGet(authorization)
            }
        }
    }

    fun getId(): Int {
        return id
    }

    fun interrupt() {
        engine?.interrupt()
    }

    override fun postData(buffer: ByteArray?, b: Boolean): Boolean {
        if (buffer == null) {
            return false
        }

        // Buffers over 5120 bytes are split into 1280-byte pieces posted one by one, each small
        // enough to go straight to engine. Posting stops at the first failure and returns false,
        // with earlier pieces already sent. A buffer of exactly 5120 bytes goes in one call.
        return if (buffer.size > 5 * 1024) {
            val subAudios = buffer.chunked(1280)
            if (subAudios.isNotEmpty()) {
                subAudios.forEach {
                    if (!postData(it, b)) {
                        return false
                    }
                }
            }
            true
        } else {
            engine?.postData(buffer, b) ?: false
        }
    }

    override fun <T : EventPayload> postEvent(event: Event<T>): Boolean {
        SmartLog.i(
            getTag(), "postEvent, isStart: $mStarted, event: $event, thread: ${Thread.currentThread().name}"
        )
        // May block the caller for up to 5000 ms before posting; returns false while engine is
        // still null.
        checkAndWaitEngineStartSuccess()
        return engine?.postEvent(event) ?: false
    }

    fun registerCapability(capability: Capability) {
        synchronized(capabilityList) {
            // Checked under the same lock initCapability holds, so each capability is either
            // buffered and then drained, or registered directly.
            if (engine == null) {
                capabilityList.add(capability)
            } else {
                engine?.registerCapability(capability)
            }
        }
    }

    private fun initCapability() {
        synchronized(capabilityList) {
            capabilityList.forEach {
                engine?.registerCapability(it)
            }
        }
    }
}
