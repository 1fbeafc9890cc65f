/*
 * Collects timing entries for an image question-and-answer flow into the shared ImageEventCache
 * timeline, and sends them as one tracking event when the flow ends. Calls to buildTimeline add or
 * replace entries keyed by description. Most track methods add an entry only while the cache marks
 * an image QA and a "收到push指令" entry is already present, so the push entry must be recorded first.
 * Each method that ends the flow goes through trackQATimeLineEvent, which cancels all engine
 * timeouts, sends the timeline through EventTrack and clears the tracking parameters; most of
 * those methods then also reset the cache. The TTS callbacks start and cancel the engine's TTS
 * play timeout for the dialog currently held in the cache.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.helper

import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.data.ImageEventCache
import com.xiaomi.aimiwear.sdk.aivs.data.model.TimeLineEvent
import com.xiaomi.aimiwear.sdk.aivs.track.EventTrack
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

/**
 * 图像理解耗时统计Helper
 */
object ImageTrackTimeHelper {

    // --- 常量定义 ---
    const val EXECUTE_RESULT_SUCCESS = "success"
    /**
     * These codes are strings and are sent unchanged as executeResult by trackQATimeLineEvent;
     * success is the only one that is not a negative number.
     */
    const val EXECUTE_RESULT_TIMEOUT = "-100"
    const val EXECUTE_RESULT_BT_TIMEOUT = "-101"
    const val EXECUTE_RESULT_TTS_PLAY_TIMEOUT = "-102"
    const val EXECUTE_RESULT_NET_FAIL = "-200"
    const val EXECUTE_RESULT_CAMERA_FAIL = "-300"
    const val EXECUTE_RESULT_INTERRUPTED = "-400"
    const val EXECUTE_RESULT_QUERY_CANCEL = "-401"
    const val EXECUTE_RESULT_STOP_CAPTURE = "-402"

    // 埋点来源描述 (from)
    const val FROM_FIRST_ROUND_TRACK = "第一轮埋点"
    /**
     * The from labels are written only to the log in trackQATimeLineEvent and are never passed to
     * EventTrack.
     */
    const val FROM_SINGLE_ROUND_TIMEOUT = "单论超时"
    const val FROM_BT_TIMEOUT = "蓝牙传图超时"
    const val FROM_TTS_PLAY_TIMEOUT = "TTS播放启动超时"
    const val FROM_NET_DISCONNECTED = "断网"
    const val FROM_WEAK_NET = "弱网"
    const val FROM_CAMERA_FAIL = "固件拍照失败"
    const val FROM_TRANSFER_COMPLETE = "整体传输结束"
    const val FROM_NEW_REQUEST_INTERRUPT = "新请求打断上传"
    const val FROM_QUERY_CANCEL = "用户query取消"
    const val FROM_STOP_CAPTURE = "App调用取消"

    /**
     * 构造时间线事件
     */
    fun buildTimeline(
        module: String,
        interfaceName: String,
        parameters: Map<String, Any>? = null,
        result: Int,
        description: String
    ) {
        // The full constructor is used only when parameters has entries; a null or empty map falls
        // through to the named-argument call, so parameters keeps whatever default TimeLineEvent
        // declares.
        val timeLineEvent = if (!parameters.isNullOrEmpty()) {
            TimeLineEvent(
                System.currentTimeMillis(),
                module,
                interfaceName,
                parameters,
                result,
                description
            )
        } else {
            TimeLineEvent(System.currentTimeMillis(), module, interfaceName, result = result, description = description)
        }

        aiLogi(this, "=pic= ImageTrackTimeHelper", "timeLineEvent = $timeLineEvent")

        // 查重逻辑：如果描述相同则替换（更新），否则添加
        val timeLine = ImageEventCache.timeLine
        // The description is the dedup key, so a repeated description overwrites the old entry at
        // its original position. For example, calling trackTTSReceive twice leaves a single
        // "大模型回复收到tts" entry holding the later time and result.
        val index = timeLine.indexOfFirst { it.description == description }

        if (index != -1) {
            timeLine[index] = timeLineEvent
        } else {
            timeLine.add(timeLineEvent)
        }
    }

    /**
     * 检查是否已收到推送
     * 遍历检查是否存在描述为 "收到push指令" 的事件
     */
    fun checkHasPush(): Boolean {
        return ImageEventCache.timeLine.any {
            // The `== true` check makes a null description count as no match. This method only
            // reads the timeline and never adds the push entry itself.
            it.description?.equals("收到push指令")==true
        }
    }

    /**
     * 云端TTS非流式正文接收到
     */
    fun onTtsNonStreamReceived(dialogId: String?) {
        if (dialogId == null) return
        // The event-process timeout is cancelled for any non-null dialog id, even when it is not
        // the current one.
        AiSpeechEngine.INSTANCE.cancelImgQAEventProcessTimeout()

        // The TTS play timeout is armed only for the current image QA dialog. onTtsPlayStarted
        // cancels it when an utterance id equal to that same dialog id starts.
        if (ImageEventCache.isImageQA && dialogId == ImageEventCache.dialogId) {
            AiSpeechEngine.INSTANCE.startImgQATtsPlayTimeout()
        }
    }

    /**
     * TTS播放开启
     */
    fun onTtsPlayStarted(utteranceId: String?) {
        // This matches only when the utterance id equals the cached dialog id; any other utterance
        // leaves the play timeout running.
        if (ImageEventCache.isImageQA && utteranceId == ImageEventCache.dialogId) {
            AiSpeechEngine.INSTANCE.cancelImgQATtsPlayTimeout()
            trackTTSPlay("onUtteranceStart")
        }
    }

    /**
     * TTS URL 接收到
     */
    fun onTtsUrlReceived(dialogId: String?) {
        if (dialogId == null) return
        // This follows the same steps as onTtsNonStreamReceived, for the URL form of the TTS
        // reply.
        AiSpeechEngine.INSTANCE.cancelImgQAEventProcessTimeout()

        if (ImageEventCache.isImageQA && dialogId == ImageEventCache.dialogId) {
            AiSpeechEngine.INSTANCE.startImgQATtsPlayTimeout()
        }
    }

    /**
     * Aivs 云端异常信息回复
     */
    fun trackAivsErrorReceive(result: Int, dialogId: String) {
        val hasPush = checkHasPush()
        val isImageQa = ImageEventCache.isImageQA
        val currentDialog = ImageEventCache.dialogId

        aiLogi(this, "=pic= ImageTrackTimeHelper",
            "trackAivsErrorReceive, isImageQa = $isImageQa, hasPush = $hasPush, currentDialog = $currentDialog, dialogId = $dialogId")

        // Besides the image QA and push checks, the error must belong to the dialog held in the
        // cache; errors from other dialogs are only logged.
        if (isImageQa && hasPush && currentDialog == dialogId) {
            buildTimeline(
                "llm_response",
                "img_qa_tts_receive_aivs_ask",
                null,
                result,
                "aivs异常回调"
            )
        }
    }

    /**
     * 蓝牙传图成功通知流
     * @param resultCode 结果码，默认0
     */
    fun trackImgReqSuccessStream(resultCode: Int = 0) {
        val hasPush = checkHasPush()
        val isImageQa = ImageEventCache.isImageQA
        aiLogi(this, "=pic= ImageTrackTimeHelper",
            "trackImgReqSuccessStream, isImageQa = $isImageQa, hasPush = $hasPush")

        // Without a recorded push, the transfer result is logged but kept out of the timeline.
        if (isImageQa && hasPush) {
            buildTimeline(
                "image_upload",
                "bt_send_img_req_success",
                null,
                resultCode,
                "收到MiWear发送结果回调"
            )
        }
    }

    /**
     * 发送打断上传事件
     */
    fun trackInterruptTime(result: Int, description: String) {
        val hasPush = checkHasPush()
        val isImageQa = ImageEventCache.isImageQA
        aiLogi(this, "=pic= ImageTrackTimeHelper",
            "trackInterruptTime, isImageQa = $isImageQa, hasPush = $hasPush")

        // The description is the caller's own text, so each distinct reason gets its own timeline
        // entry rather than replacing the others.
        if (isImageQa && hasPush) {
            buildTimeline(
                "image_upload",
                "cancel_image_upload",
                null,
                result,
                description
            )
        }
    }

    /**
     * 打点-断网引起端上流程结束 (-200)
     */
    fun trackNetDisconnectedFail() {
        // Returning early means no event is sent and the cache is not reset when no image QA is
        // active.
        if (!ImageEventCache.isImageQA) return

        aiLogi(this, "=pic= ImageTrackTimeHelper",
            "trackNetDisconnectedFail, isImageQA=true, reporting $EXECUTE_RESULT_NET_FAIL")

        trackQATimeLineEvent(EXECUTE_RESULT_NET_FAIL, FROM_NET_DISCONNECTED)
        ImageEventCache.reset()
    }

    /**
     * 发射Tracker并清理数据
     */
    fun trackQATimeLineEvent(executeResult: String, from: String) {
        // 任何 QA 结果产生，立即取消所有相关的超时计时器
        AiSpeechEngine.INSTANCE.cancelAllImageQATimeouts()

        // A missing commandReceivedTime is sent as 0, and null ids become the text "null" through
        // toString. toList() snapshots the timeline before resetTrackParams runs.
        EventTrack.trackImageQAProcessAIEvent(
            commandReceivedTime = ImageEventCache.commandReceivedTime ?: 0L,
            executeFinishedTime = System.currentTimeMillis(),
            commandFullName = "Application.UploadResource",
            requestId = ImageEventCache.dialogId.toString(),
            pushId = ImageEventCache.pushId.toString(),
            imgUploadRequestId = ImageEventCache.imageUploadRequestId.toString(),
            executeResult = executeResult,
            timeLine = ImageEventCache.timeLine.toList(),
            pushType = ImageEventCache.pushType
        )
        // The log runs before resetTrackParams, so it still shows the timeline that was just sent.
        aiLogi(this, "=pic= ImageTrackTimeHelper",
            "trackQATimeLineEvent, executeResult = $executeResult, from = $from，timeLine = ${ImageEventCache.timeLine}")

        // 埋点后清理追踪参数
        ImageEventCache.resetTrackParams()
    }

    /**
     * 开始通知流
     */
    fun trackStartStream(from: String) {
        val hasPush = checkHasPush()
        val isImageQa = ImageEventCache.isImageQA
        aiLogi(this, "=pic= ImageTrackTimeHelper",
            "trackStartStream, from = $from, isImageQa = $isImageQa, hasPush = $hasPush")

        if (isImageQa && hasPush) {
            buildTimeline("llm_response", "nlp_start_stream", null, 0, "大模型回复开始")
        }
    }

    /**
     * 发送用户取消
     */
    fun trackStopCapture() {
        if (!ImageEventCache.isImageQA) return

        aiLogi(this, "=pic= ImageTrackTimeHelper",
            "trackStopCapture, isImageQA=true, reporting $EXECUTE_RESULT_STOP_CAPTURE")

        // The cancel entry is added before the event is sent, so it appears in the uploaded
        // timeline, but only if a push entry exists.
        trackInterruptTime(2, "触摸取消")
        trackQATimeLineEvent(EXECUTE_RESULT_STOP_CAPTURE, FROM_STOP_CAPTURE)
        ImageEventCache.reset()
    }

    /**
     * TTS开始播放
     */
    fun trackTTSPlay(from: String, needUpload: Boolean = true) {
        val hasPush = checkHasPush()
        // Logging goes only through the hook, and only when LOG_DEBUG is on and mLogHooker is not
        // null.
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + "ImageTrackTimeHelper",
                "trackTTSPlay, from = $from, isImageQa = ${ImageEventCache.isImageQA}, hasPush = $hasPush")
        }

        if (ImageEventCache.isImageQA && hasPush) {
            // The result is taken from ImageEventCache.successResult rather than from a parameter.
            buildTimeline(
                "llm_response",
                "img_qa_tts_play_start",
                null,
                ImageEventCache.successResult,
                "大模型回复播报开始"
            )

            // With needUpload set to false, the play-start entry is recorded but the flow stays
            // open; the default of true ends it with success and resets the cache.
            if (needUpload) {
                trackQATimeLineEvent(EXECUTE_RESULT_SUCCESS, FROM_TRANSFER_COMPLETE)
                ImageEventCache.reset()
            }
        }
    }

    /**
     * TTS接收
     */
    fun trackTTSReceive(result: Int, from: String) {
        val hasPush = checkHasPush()
        val isImageQa = ImageEventCache.isImageQA
        aiLogi(this, "=pic= ImageTrackTimeHelper",
            "trackTTSReceive, from = $from, isImageQa = $isImageQa, hasPush = $hasPush")

        if (isImageQa && hasPush) {
            // 注意：Helper 维护 hasReceivedCloudResponse 状态
            ImageEventCache.hasReceivedCloudResponse = true
            // The cloud-response flag is set only under the same image QA and push conditions as
            // the entry itself.
            buildTimeline(
                "llm_response",
                "img_qa_tts_receive_url",
                null,
                result,
                "大模型回复收到tts"
            )
        }
    }

    /**
     * 用户query取消
     */
    fun trackUserQueryExit() {
        if (!ImageEventCache.isImageQA) return

        aiLogi(this, "=pic= ImageTrackTimeHelper",
            "trackUserQueryExit, isImageQA=true, reporting $EXECUTE_RESULT_QUERY_CANCEL")

        // Result 1 marks a user cancel here, while trackStopCapture passes 2 and
        // trackUserQueryInterrupt passes 0.
        trackInterruptTime(1, "用户取消")
        trackQATimeLineEvent(EXECUTE_RESULT_QUERY_CANCEL, FROM_QUERY_CANCEL)
        ImageEventCache.reset()
    }

    /**
     * 新请求打断上传
     */
    fun trackUserQueryInterrupt() {
        // This method has no isImageQA guard, so trackQATimeLineEvent sends an event even when the
        // interrupt entry was skipped.
        trackInterruptTime(0, "新请求打断上传")
        trackQATimeLineEvent(EXECUTE_RESULT_INTERRUPTED, FROM_NEW_REQUEST_INTERRUPT)
    }

    /**
     * 弱网引起端上流程结束
     */
    fun trackWeakNetFail() {
        if (!ImageEventCache.isImageQA) return

        aiLogi(this, "=pic= ImageTrackTimeHelper",
            "trackWeakNetFail, isImageQA=true, reporting $EXECUTE_RESULT_NET_FAIL")

        // This uses the same result code as the disconnect case; only the from label, which goes
        // to the log, tells the two apart.
        trackQATimeLineEvent(EXECUTE_RESULT_NET_FAIL, FROM_WEAK_NET)
        ImageEventCache.reset()
    }
}
