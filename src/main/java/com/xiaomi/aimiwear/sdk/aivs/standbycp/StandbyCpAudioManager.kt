/*
 * Buffers wearable audio on a single-lane coroutine scope until a payment or health intent is
 * confirmed, then replays it to the app proxy. handleAudioFirst and handleAudioFollow fill
 * StandbyCpCache. The two send methods do the replay in one coroutine: they confirm the intent,
 * read the first-voice cache from a start time and stream it to the proxy, either as separate
 * packets or merged into one. They then emit a typed event, clear the cache, mark the first voice
 * as sent and flush pending audio. sendRealtimeAudio forwards only after that mark is set, so the
 * shared lane keeps cached audio ahead of live audio. handleAudioFirst, handleAudioFollow, both
 * send methods and sendRealtimeAudio return early when the registry reports caching disabled.
 */
package com.xiaomi.aimiwear.sdk.aivs.standbycp

import com.xiaomi.ai.api.common.InstructionHeader
import com.xiaomi.ai.wear.spec.app.IWearableAppProxy
import com.xiaomi.ai.wear.spec.common.AiRequestInfo
import com.xiaomi.ai.wear.spec.event.operate.AlipayAqHealthEvent
import com.xiaomi.ai.wear.spec.event.operate.AppOutputEvent
import com.xiaomi.ai.wear.spec.event.operate.DirectPayEvent
import com.xiaomi.ai.wear.spec.event.operate.PayChannel
import com.xiaomi.ai.wear.spec.event.operate.ScanPayEvent
import com.xiaomi.ai.wear.spec.stream.AIStreamDataFirst
import com.xiaomi.ai.wear.spec.stream.AIStreamDataFollow
import com.xiaomi.ai.wear.spec.stream.StreamDataFormat
import com.xiaomi.ai.wear.spec.stream.StreamDataType
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.engine.process.ProcessResult
import com.xiaomi.aimiwear.sdk.aivs.proxy.ProxyHolder
import com.xiaomi.aimiwear.sdk.aivs.utils.EventStatsManager
import com.xiaomi.aimiwear.sdk.aivs.utils.ExtensionFun.getOrNull
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import java.io.ByteArrayOutputStream
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 通用的 standbyCp 音频管理器 ，用于管理支付宝（包括健康卡、支付）等场景的音频缓存、发送和事件发送逻辑。
 * standbyCp 类型的交互逻辑统一由该类管理。
 */
class StandbyCpAudioManager(
    private val standbyCpCache: StandbyCpCache,
) {

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the scope, so later cache and send
     * calls still run. Each call starts its own coroutine on a single-lane view of
     * Dispatchers.Default, so calls run one at a time in the order they were launched.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default.limitedParallelism(1))

    /**
     * Concatenates the packets in list order into one array, and an empty list gives an empty
     * array. For example, packets of 640 and 320 bytes become one 960-byte array.
     */
    private fun merge(cachedAudioList: List<ByteArray>) = ByteArrayOutputStream().apply {
        cachedAudioList.forEach { write(it) }
    }.toByteArray()

    /**
     * 清除 standbyCp 音频缓存
     *
     * @param reason 清除原因
     */
    fun clearStandbyCpCache(reason: String) {
        // Clearing is launched on the scope, so it runs after any cache or send coroutine launched
        // earlier. The listener is told only after the cache has been cleared.
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "clearStandbyCpCache: $reason")
        scope.launch {
            standbyCpCache.clear(reason)
            StandbyCpAudioCacheRegistry.listener?.onCacheCleared(reason)
        }
    }

    /**
     * 处理首段音频数据
     *
     * @param data 音频数据
     */
    fun handleAudioFirst(data: ByteArray) {
        // The enabled check is read on the caller's thread before launching. When caching is
        // disabled, the packet is dropped, not queued.
        if (!StandbyCpAudioCacheRegistry.isAudioCacheEnabled()) {
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "Audio cache not enabled, skipping handleAudioFirst")
            return
        }
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + TAG, "handleAudioFirst: dataSize=${data.size}")
        }
        scope.launch {
            // Order matters: the first-voice cache is started before this packet is stored into
            // it, and the listener is notified only after both steps.
            standbyCpCache.startFirstVoiceCache()
            standbyCpCache.cacheFirstVoiceData(data)
            StandbyCpAudioCacheRegistry.listener?.onAudioFirstReceived(data)
        }
    }

    /**
     * 处理跟随音频数据
     *
     * @param data 音频数据
     */
    fun handleAudioFollow(data: ByteArray) {
        if (!StandbyCpAudioCacheRegistry.isAudioCacheEnabled()) return

        // Every follow packet goes into the first-voice cache. It also goes into the voice cache
        // once a send method has called confirmStandbyCpIntent. Because both run on the single
        // lane, a packet launched after a send sees the confirmed state.
        scope.launch {
            // 缓存音频数据
            standbyCpCache.cacheFirstVoiceData(data)
            // 根据 standbyCp 意图状态决定是否缓存数据
            if (standbyCpCache.getIsStandbyCpIntent()) {
                standbyCpCache.cacheVoiceData(data)
            }
            StandbyCpAudioCacheRegistry.listener?.onAudioFollowReceived(data)
        }
    }

    /**
     * Builds and sends the health event directly on the calling thread, with no cache check and no
     * launch. The transaction id comes from the header, then from the engine's current id, then
     * falls back to empty. A null dialogId becomes a random UUID for the event id but an empty
     * string in AiRequestInfo. Missing ASR text becomes empty and a missing time becomes 0.
     */
    fun sendAqHealthEvent(
        header: InstructionHeader?,
        dialogId: String?,
        queryAsr: String?,
        queryAsrTime: Long?
    ) {
        aiLogi(
            TAG,
            "sendAqHealthEvent, dialogId=$dialogId, queryAsr=$queryAsr, queryAsrTime=$queryAsrTime"
        )

        val transactionId =
            (header?.transactionId?.getOrNull() ?: AiSpeechEngine.INSTANCE.transactionId).orEmpty()
        val requestInfo = AiRequestInfo(transactionId, dialogId.orEmpty())

        val event = AlipayAqHealthEvent(
            dialogId ?: UUID.randomUUID().toString(),
            requestInfo,
            queryAsr.orEmpty(),
            queryAsrTime ?: 0
        )
        sendEventToApp(event)
    }

    /**
     * Unlike sendAqHealthEvent, there is no engine fallback for the transaction id, so a header
     * without one yields an empty string.
     */
    private fun sendDirectPayEvent(
        directPayChannel: String,
        header: InstructionHeader?,
        dialogId: String?,
        queryAsr: String?,
        queryAsrTime: Long?
    ) {
        aiLogi(
            TAG,
            "sendDirectPayEvent, dialogId=$dialogId, queryAsr=$queryAsr, queryAsrTime=$queryAsrTime"
        )

        // Names are matched exactly and case-sensitively; any other name, including an empty one,
        // maps to PayChannel.UNKNOWN.
        val channel = when (directPayChannel) {
            "AliPay" -> PayChannel.AliPay
            "AliParkingPay" -> PayChannel.AliParkingPay
            else -> PayChannel.UNKNOWN
        }

        val transactionId = header?.transactionId?.getOrNull().orEmpty()
        val requestInfo = AiRequestInfo(transactionId, dialogId.orEmpty())

        val event = DirectPayEvent(
            dialogId ?: UUID.randomUUID().toString(),
            requestInfo,
            channel,
            queryAsr.orEmpty(),
            queryAsrTime ?: 0
        )
        sendEventToApp(event)
    }

    /**
     * Looks up the proxy on each call instead of holding one. With no proxy, the event is logged
     * and dropped, not retried.
     */
    private fun sendEventToApp(event: AppOutputEvent) {
        val appProxy = ProxyHolder.getAppProxy()
        if (appProxy != null) {
            aiLogi(TAG, "Sending AppOutputEvent to app: $event")
            appProxy.sendEventToApp(event)
        } else {
            aiLogW(TAG, "AppProxy not available, cannot send $event")
        }
    }

    /**
     * 发送音频缓存和事件（不合并数据，包头功控+多个音频数据包）
     *
     * @param startTime 音频缓存开始时间
     * @param streamDataType 流数据类型
     * @param header 指令头
     * @param dialogId 对话 ID
     * @param queryAsr 查询 ASR
     * @param queryAsrTime 查询 ASR 时间
     * @param channelName 支付渠道名称
     */
    fun sendFirstVoiceCacheAndEvent(
        startTime: Long,
        streamDataType: StreamDataType,
        header: InstructionHeader?,
        dialogId: String?,
        queryAsr: String? = null,
        queryAsrTime: Long? = null,
        channelName: String
    ) {
        if (!StandbyCpAudioCacheRegistry.isAudioCacheEnabled()) {
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "Audio cache not enabled, skipping sendFirstVoiceCache")
            return
        }

        // Everything below runs as one coroutine on the single lane, so no follow, realtime or
        // clear call can interleave between replaying the cache, sending the event and flushing
        // pending audio.
        scope.launch {
            aiLogi("sendFirstVoiceCache: startTime=$startTime")

            // 标记 standbyCp 意图已确认
            standbyCpCache.confirmStandbyCpIntent("sendFirstVoiceCache, ScanPay instruction received")
            // The intent is confirmed and the listener notified before the proxy is checked. A
            // missing proxy therefore leaves the intent confirmed but the first voice unmarked,
            // which keeps sendRealtimeAudio from forwarding.
            StandbyCpAudioCacheRegistry.listener?.onStartSendingCachedAudio()

            // 获取 AppProxy
            val appProxy = ProxyHolder.getAppProxy()
            if (appProxy == null) {
                aiLogW(TAG, "AppProxy not available, cannot send cached audio")
                return@launch
            }

            // 获取缓存的音频数据
            val cachedAudioList = standbyCpCache.getFirstVoiceCache(startTime)
            // An empty cache still marks the first voice sent so that later realtime audio flows.
            // In that case no event is sent, the cache is not cleared and pending audio is not
            // flushed.
            if (cachedAudioList.isEmpty()) {
                aiLogW(TAG, "No cached audio to send")
                standbyCpCache.markFirstVoiceSent("sendFirstVoiceCache, cachedAudioList.isEmpty")
                return@launch
            }

            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "Sending ${cachedAudioList.size} cached audio packets")

            // 发送第一个音频包
            val firstAudioData = cachedAudioList.first()
            // Only the first packet carries the caller's streamDataType. Every later packet uses
            // the fixed scan-pay follow type whatever streamDataType was. For example, four cached
            // packets go out as one first packet and three follow packets.
            appProxy.onStreamData(
                AIStreamDataFirst(
                    streamDataType,
                    StreamDataFormat.PCM, 0,
                    firstAudioData
                )
            )
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "Sent first audio packet: ${firstAudioData.size} bytes")

            // 连续发送后续的音频包
            cachedAudioList.drop(1).forEach { audioData ->
                appProxy.onStreamData(
                    AIStreamDataFollow(
                        StreamDataType.SCANPAY_AUDIO_CACHE_FOLLOW,
                        StreamDataFormat.PCM,
                        audioData
                    )
                )
            }
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "Sent all ${cachedAudioList.size} cached audio packets")

            // Uses the same exact-name mapping as sendDirectPayEvent, with UNKNOWN for anything
            // else.
            val channel = when (channelName) {
                "AliPay" -> PayChannel.AliPay
                "AliParkingPay" -> PayChannel.AliParkingPay
                else -> PayChannel.UNKNOWN
            }

            // 发送事件到 App
            val transactionId = header?.transactionId?.getOrNull().orEmpty()
            val requestInfo = AiRequestInfo(transactionId, dialogId.orEmpty())
            val event = ScanPayEvent(
                dialogId ?: UUID.randomUUID().toString(),
                requestInfo,
                channel,
                queryAsr.orEmpty(),
                queryAsrTime ?: 0
            )
            // The event is sent only after all cached packets, so the app receives the audio
            // before the event. The cache is then cleared and the first voice marked before
            // pending audio is flushed.
            sendEventToApp(event)

            // 清空音频缓存
            standbyCpCache.clearFirstVoiceCache("First voice sent")

            // 设置标志位，允许后续音频直接发送
            standbyCpCache.markFirstVoiceSent("sendFirstVoiceCache, send complete.")

            // 发送跟随数据
            sendPendingAudio(appProxy, StreamDataType.SCANPAY_AUDIO_CACHE_FOLLOW)

            // Success is recorded only on this full path; the no-proxy and empty-cache returns
            // above record nothing.
            EventStatsManager.recordResult(dialogId, ProcessResult.Success)
        }
    }

    /**
     * 发送音频缓存和事件（合并数据，但是发送包头功控+单个音频数据包）
     *
     * @param startTime 音频缓存开始时间
     * @param streamDataType 流数据类型
     * @param header 指令头
     * @param dialogId 对话 ID
     * @param queryAsr 查询 ASR
     * @param queryAsrTime 查询 ASR 时间
     * @param channelName 支付渠道名称
     */
    fun sendFirstVoiceCacheMergedAndEvent(
        startTime: Long,
        streamDataType: StreamDataType,
        header: InstructionHeader?,
        dialogId: String?,
        queryAsr: String? = null,
        queryAsrTime: Long? = null,
        channelName: String
    ) {
        // Same precondition as the unmerged variant; this one logs at info level instead of debug.
        if (!StandbyCpAudioCacheRegistry.isAudioCacheEnabled()) {
            aiLogi(TAG, "Audio cache not enabled, skipping sendFirstVoiceCache")
            return
        }

        // Runs as one coroutine on the single lane, like the unmerged variant, so live and follow
        // audio cannot slip in between the merged packet, the event and the pending flush.
        scope.launch {
            aiLogi(
                "sendFirstVoiceCacheMerged: startTime=$startTime, streamDataType=$streamDataType, dialogId=$dialogId, queryAsr=$queryAsr, queryAsrTime=$queryAsrTime "
            )

            // 标记 standbyCp 意图已确认
            standbyCpCache.confirmStandbyCpIntent("$queryAsr instruction received")

            StandbyCpAudioCacheRegistry.listener?.onStartSendingCachedAudio()
            // 获取 AppProxy
            val appProxy = ProxyHolder.getAppProxy()
            if (appProxy == null) {
                aiLogi("AppProxy not available, cannot send cached audio")
                return@launch
            }

            // 获取缓存的音频数据
            val cachedAudioList = standbyCpCache.getFirstVoiceCache(startTime)
            // As in the unmerged variant, an empty cache still marks the first voice sent but
            // skips the event, the clear and the flush.
            if (cachedAudioList.isEmpty()) {
                aiLogi(TAG, "No cached audio to send")
                standbyCpCache.markFirstVoiceSent("sendFirstVoiceCacheMerged, cachedAudioList.isEmpty")
                return@launch
            }

            // 合并所有音频包
            val mergedAudioData = merge(cachedAudioList)

            // 发送第一个合并后的音频包
            appProxy.onStreamData(
                AIStreamDataFirst(streamDataType,
                    StreamDataFormat.PCM, 0,
                    mergedAudioData)
            )
            aiLogi(TAG, "Sent first audio packet: mergedAudioData=${mergedAudioData.size} bytes")

            // Only these two first-packet types get an event, a cache clear and a pending flush,
            // each with its matching follow type. Any other streamDataType sends just the merged
            // packet, then still marks the first voice sent, leaving the first-voice cache
            // uncleared.
            when (streamDataType) {
                // channelName is used only on this branch, mapped by sendDirectPayEvent.
                StreamDataType.DIRECTPAY_AUDIO_CACHE_FIRST -> {
                    // 发送 DirectPayEvent 事件到 App
                    sendDirectPayEvent(
                        channelName,
                        header,
                        dialogId,
                        queryAsr,
                        queryAsrTime
                    )

                    // 清空音频缓存
                    standbyCpCache.clearFirstVoiceCache("First voice sent")
                    // 发送待处理的音频数据
                    sendPendingAudio(appProxy, StreamDataType.DIRECTPAY_AUDIO_CACHE_FOLLOW)
                }
                // The health event takes no channel, so channelName is ignored here.
                StreamDataType.ALIPAY_AQ_HEALTH_AUDIO_CACHE_FIRST -> {
                    // 发送 AlipayAqHealthEvent 事件到 App
                    sendAqHealthEvent(header, dialogId, queryAsr, queryAsrTime)

                    // 清空音频缓存
                    standbyCpCache.clearFirstVoiceCache("First voice sent")
                    // 发送待处理的音频数据
                    sendPendingAudio(appProxy, StreamDataType.ALIPAY_AQ_AUDIO_CACHE_FOLLOW)
                }
                else -> {
                }
            }

            // 设置标志位，允许后续音频直接发送
            standbyCpCache.markFirstVoiceSent("sendFirstVoiceCacheMerged, send complete.")

            // Reached after the merged packet whatever the streamDataType, including the branch
            // that sends no event.
            EventStatsManager.recordResult(dialogId, ProcessResult.Success)
        }
    }

    /**
     * 发送暂存的音频数据
     */
    fun sendPendingAudio(appProxy: IWearableAppProxy, streamDataType: StreamDataType) {
        // Takes the pending list once and sends it in order. This method does no enabled check and
        // launches nothing, so it runs on the calling thread, which is the scope's lane when
        // called from the send methods. An empty list sends nothing.
        val pendingAudioList = standbyCpCache.takePendingVoiceData()
        if (pendingAudioList.isNotEmpty()) {
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "Sending ${pendingAudioList.size} pending audio packets")
            for (audioData in pendingAudioList) {
                appProxy.onStreamData(
                    AIStreamDataFollow(
                        streamDataType,
                        StreamDataFormat.PCM,
                        audioData
                    )
                )
            }
        }
    }

    /**
     * 实时发送音频数据
     */
    fun sendRealtimeAudio(data: ByteArray, streamDataType: StreamDataType) {
        // Packets arriving while caching is disabled are dropped before launch.
        if (!StandbyCpAudioCacheRegistry.isAudioCacheEnabled()) return

        scope.launch {
            // The flag is read on the single lane, after a first-voice send already launched has
            // finished. Audio that arrives before the first voice is sent is not forwarded here.
            if (!standbyCpCache.isFirstVoiceSent) {
                if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "First voice not sent yet, buffering audio")
                return@launch
            }
            // The proxy is fetched for each packet; with no proxy, the packet is logged and
            // dropped.
            val appProxy = ProxyHolder.getAppProxy()
            if (appProxy != null) {
                appProxy.onStreamData(
                    AIStreamDataFollow(
                        streamDataType,
                        StreamDataFormat.PCM,
                        data
                    )
                )
            } else {
                aiLogW(TAG, "AppProxy not available, cannot send realtime audio")
            }
        }
    }

    /**
     * TAG is prefixed with TAG_PREFIX for debug-hook logs and used alone for the aiLogi and aiLogW
     * calls.
     */
    companion object {
        private const val TAG: String = "StandbyCpAudioManager"
    }
}
