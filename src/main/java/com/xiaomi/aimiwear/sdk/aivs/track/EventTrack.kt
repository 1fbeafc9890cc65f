/*
 * Collects per-dialog tracking parameters in a concurrent map keyed by dialog id and reports them
 * through AiSpeechEngine.INSTANCE.onSpeechEventTrack. Values recorded before a dialog id is known
 * wait in tempParams. They move into a dialog's map the first time currentParams creates that map,
 * so they must be appended before that point or they wait for the next new dialog. The IEventTrack
 * callbacks write into these maps, and doEventTrack, doEventTrackImpl and doEventTrackImplWithId
 * later send a dialog's whole map under the EXECUTE event name. The track* helpers instead build a
 * fresh map on each call, fill in a fallback tip when the one given is null or empty, and report
 * it at once without touching the shared maps.
 */
package com.xiaomi.aimiwear.sdk.aivs.track

import com.xiaomi.ability.music.utils.LiteJsonUtils
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.engine.listener.IEventTrack
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.MLogHooker
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import java.util.concurrent.ConcurrentHashMap

object EventTrack : IEventTrack {

    /**
     * Dialog id to the parameters gathered for that dialog. currentParams creates entries lazily.
     * doEventTrack clears them all, and doEventTrackImplWithId removes one entry after each call,
     * whatever its outcome.
     */
    val eventTrackDeque = ConcurrentHashMap<String, MutableMap<String, Any>>()
    /**
     * Per dialog, a map from key point string to a Long time value. In this object it is only
     * read, by printTime.
     */
    val valueTrackDeque = ConcurrentHashMap<String, ConcurrentHashMap<String, Long>>()
    /**
     * Values recorded with a null dialog id. The next call to currentParams that creates a new
     * dialog map drains them into that map.
     */
    val tempParams = mutableMapOf<String, Any>()
    fun appendTempParams(key: String, value: Any) {
        if (LOG_DEBUG) {
            MLogHooker?.d("${TAG_PREFIX}EventTrack", "appendTempParams:${key},${value}")
        }
        tempParams[key] = value
    }

    /**
     * Returns the existing map for the dialog, or creates, stores and returns a new one seeded
     * from tempParams. For example, with tempParams {a=1}, currentParams("d1") yields {a=1, query
     * type="speak", duplex=true} and leaves tempParams empty. A second call then returns that same
     * instance, so writes through it persist.
     */
    fun currentParams(dialogId: String): MutableMap<String, Any> {
        return eventTrackDeque[dialogId] ?: mutableMapOf<String, Any>().apply {
            putAll(tempParams)
            tempParams.clear()
            // These defaults are put after putAll, so they override any buffered values under the
            // same keys.
            put(EventTrackKv.STATE_QUERY_TYPE.point(), "speak")
            put(EventTrackKv.STATE_DUPLEX.point(), true)
            eventTrackDeque[dialogId] = this
        }
    }

    fun doEventTrack(reason: String) {
        if (LOG_DEBUG) {
            MLogHooker?.d("${TAG_PREFIX}EventTrack", "doEventTrack $reason,size:${eventTrackDeque.size}")
        }
        // Reports every non-blank dialog id. Blank ids are never reported, and the clear below
        // discards them. The keys are copied into a list first, so doEventTrackImpl can remove
        // entries while the loop runs.
        eventTrackDeque.keys.filter {
            it.isNotBlank()
        }.toList().forEach {
            doEventTrackImpl(reason, it)
        }
        // Empties the map after the loop, so a dialog is reported at most once per call, and any
        // later data for it starts a fresh map.
        eventTrackDeque.clear()
    }

    /**
     * 统一打点入口：在确定 dialogId 存在后进行参数校验并上报
     */
    fun doEventTrackImpl(reason: String, dialogId: String?) {
        if (LOG_DEBUG) {
            MLogHooker?.d("${TAG_PREFIX}EventTrack", "doEventTrackImpl $reason:$dialogId")
        }
        if (dialogId.isNullOrEmpty()) {
            if (LOG_DEBUG) {
                MLogHooker?.d("${TAG_PREFIX}EventTrack", "doEventTrackImpl 空 dialogId，跳过上报")
            }
            return
        }
        // currentParams creates a map if none exists, so a dialog with no recorded data is still
        // reported, carrying only the default query type and duplex values.
        val params = currentParams(dialogId)
        // Rule: a request id without an execution result is dropped. Every other combination is
        // reported, including when neither key is present. After a report the entry stays in the
        // map until the caller clears it.
        val hasRequestId = params.containsKey(EventTrackKv.STATE_REQUEST_ID.point())
        val hasExecResult = params.containsKey(EventTrackKv.STATE_EXEC_RESULT.point())

        // 有 requestId 但没有执行结果的事件视为无效，直接丢弃
        if (hasRequestId && !hasExecResult) {
            aiLogE("无效事件，跳过上报并清理: $params")
            eventTrackDeque.remove(dialogId)
            return
        }

        // 正常上报
        AiSpeechEngine.INSTANCE.onSpeechEventTrack(
            EventTrackEvent.EXECUTE.point(),
            currentParams(dialogId)
        )
    }

    /**
     * A stricter variant of doEventTrackImpl that reports only when both the request id and the
     * execution result are present. The entry is removed in both branches, so each dialog is
     * handled once here.
     */
    fun doEventTrackImplWithId(reason: String, dialogId: String?) {
        if (LOG_DEBUG) {
            MLogHooker?.d("${TAG_PREFIX}EventTrack", "doEventTrackImplWithId $reason:$dialogId")
        }
        if (dialogId.isNullOrEmpty()) {
            if (LOG_DEBUG) {
                MLogHooker?.d("${TAG_PREFIX}EventTrack", "doEventTrackImplWithId 空 dialogId，跳过上报")
            }
            return
        }
        val params = currentParams(dialogId)
        val hasRequestId = params.containsKey(EventTrackKv.STATE_REQUEST_ID.point())
        val hasExecResult = params.containsKey(EventTrackKv.STATE_EXEC_RESULT.point())

        if (hasRequestId && hasExecResult) {
            AiSpeechEngine.INSTANCE.onSpeechEventTrack(
                EventTrackEvent.EXECUTE.point(),
                currentParams(dialogId)
            )
            // Removing the entry after reporting keeps a later doEventTrack from sending the same
            // dialog a second time.
            eventTrackDeque.remove(dialogId)
            aiLogE("PerfStats doEventTrackImplWithId done remove: $dialogId")
        } else {
            aiLogE("无效事件参数，跳过上报并清理: $params")
            eventTrackDeque.remove(dialogId)
        }
    }

    /**
     * Called from onEventTrack on every recorded value. Its body is empty.
     */
    fun debugPrint(dialogId: String?, key: EventTrackKv, value: Any) {
        // 预留的调试输出，当前无操作
    }

    override fun onEventError(
        dialogId: String?,
        key: EventTrackKv,
        type: String,
        errorCode: Int,
        errorMsg: String
    ) {
        if (LOG_DEBUG) {
            MLogHooker?.d(
                "${TAG_PREFIX}EventTrack",
                "onEventError:${key},${type},${errorCode},${errorMsg}"
            )
        }
        // The error's type, code and message are packed into a Triple, serialized to a JSON string
        // by LiteJsonUtils and stored as a single value under the key.
        onEventTrack(dialogId, key, LiteJsonUtils.toJson(Triple(type, errorCode, errorMsg)))
    }

    override fun onEventIncrease(dialogId: String?, key: EventTrackKv) {
        // Reads the current value from the dialog's map (which is created if missing), or from
        // tempParams when dialogId is null, with a default of 0. Only Int values are incremented.
        // For example, an absent key stores 1, a stored 3 becomes 4, and a stored String or Long
        // is left unchanged without any log.
        when (val value = dialogId?.let {
            currentParams(it).getOrDefault(key.point(), 0) ?: tempParams.getOrDefault(
                key.point(),
                0
            )
        } ?: tempParams.getOrDefault(key.point(), 0)) {
            is Int -> {
                onEventTrack(dialogId, key, value + 1)
            }
        }
    }

    override fun onEventTrack(dialogId: String?, key: EventTrackKv, value: Any) {
        if (LOG_DEBUG) {
            MLogHooker?.d("${TAG_PREFIX}EventTrack", "onEventTrack:${key},${value}")
        }
        // With a dialog id the value goes into that dialog's map; without one it is buffered in
        // tempParams. Either way a previous value under the same key is overwritten.
        dialogId?.let {
            currentParams(it)[key.point()] = value
        } ?: appendTempParams(key.point(), value)
        debugPrint(dialogId, key, value)
    }

    override fun onEventTrackTime(dialogId: String?, key: EventTrackKv, forceUpdate: Boolean) {
        val keyValue = key.point()
        // Looking up the dialog here already creates its map if it is missing, even when no time
        // ends up being written.
        val params = dialogId?.let { currentParams(it) } ?: tempParams
        // Records the wall-clock milliseconds as a String the first time only, unless forceUpdate
        // is set. Because the value is a String, onEventIncrease would leave it unchanged.
        if (!params.containsKey(keyValue) || forceUpdate) {
            onEventTrack(dialogId, key, System.currentTimeMillis().toString())
        }
    }

    fun printTime(dialogId: String?, key1: EventTrackKv, key2: EventTrackKv, tag: String) {
        // Reads two values for the same dialog and logs time1 minus time2 only when both are
        // present. For example, key1=1500 and key2=1200 logs 300.
        val time1 = valueTrackDeque[dialogId]?.let { data ->
            data[key1.point()]
        }
        val time2 = valueTrackDeque[dialogId]?.let { data ->
            data[key2.point()]
        }
        if (time1 != null && time2 != null) {
            aiLogE("PerfStats $tag == ${(time1 - time2)} --> $key1  $key2")
        }
    }

    /**
     * 上报指令处理结果事件
     * InstructionProcessResultEvent = 推送指令执行后的结果上报
     */
    fun trackInstructionProcessorResultEvent(
        eventName: String = EventTrackEvent.EXECUTE.point(),
        tip: String = InstructionProcessResultEventParams.EVENT_KEY_PUSH_TIP,
        requestId: String?,
        commandId: String?,
        name: String,
        status: String,
        type: String = "default",
        message: String? = "",
        startTime: Long = -1,
        endTime: Long = -1L,
        isPush: Boolean = false
    ) {
        // Null requestId, commandId and message are sent as empty strings rather than omitted.
        // startTime and endTime are sent as -1 when the caller gives none.
        val params = mutableMapOf<String, Any>()

        params["tip"] =
            tip
        params["request_id"] =
            requestId ?: ""
        params["command_id"] =
            commandId ?: ""
        params["command_name"] = name
        params["command_status"] = status
        params["command_result_type"] = type
        params["command_result_message"] =
            message ?: ""
        params["start_time"] = startTime
        params["end_time"] = endTime
        params["is_push_command"] = isPush
        if (LOG_DEBUG) {
            MLogHooker?.d(
                "${TAG_PREFIX}PushTrack",
                "trackNameParams:${eventName},${params}"
            )
        }
        // Passes false as the third argument, as the play and favourite helpers do. The record,
        // translate, summary, image-process and crop helpers pass true, and the remaining helpers
        // use the two-argument form.
        AiSpeechEngine.INSTANCE.onSpeechEventTrack(
            eventName,
            params,
            false
        )
    }

    /**
     * 上报播放结果事件
     * PlayResultEvent = 播放后的结果上报
     *
     */
    fun trackPlaySuccessAndPauseResultEvent(
        eventName: String? = EventTrackEvent.EXECUTE.point(),
        tip: String? = MusicPlayControlEventParams.PLAY_RESULT_TIP,
        audioType: String = "music",
        listOffset: Int = 0,
        playResult: String,
        executeResult: String,
        playPercent: String?,
        playDuration: String?,
        requestId: String?,
        mid: String?
    ) {
        val params = mutableMapOf<String, Any>()
        // takeUnless swaps a null or empty tip for the fixed fallback tip string.
        val result = tip.takeUnless { it.isNullOrEmpty() } ?: "1634.7.1.1.46060"

        params["tip"] = result
        params["audio_type"] = audioType
        params["play_result"] =
            playResult
        params["execute_result"] =
            executeResult
        params["list_offset"] = listOffset
        // The optional fields are added only when non-null, so absent values are missing from the
        // map rather than sent as empty strings, unlike in trackInstructionProcessorResultEvent.
        if (playPercent != null) {
            params["play_percent"] =
                playPercent
        }
        // The duration string is parsed as a Double, divided by 1000 and rounded with Math.round
        // to a Long. For example, "2500" gives 2.5, which becomes 3. A null or non-numeric string
        // leaves the key out.
        val durationMs = playDuration?.toDoubleOrNull()
        if (durationMs != null) {
            params["play_duration"] =
                Math.round(durationMs / 1000.0)
        }
        if (requestId != null) {
            params["request_id"] =
                requestId
        }
        if (mid != null) {
            params["cp_resource_id"] =
                mid
        }
        // eventName is nullable here, so null falls back to the EXECUTE event name.
        AiSpeechEngine.INSTANCE.onSpeechEventTrack(
            eventName ?: EventTrackEvent.EXECUTE.point(),
            params,
            false
        )
    }

    /**
     * 上报播放结果事件
     * PlayResultEvent = 播放后的结果上报
     *
     */
    fun trackPlayFailResultEvent(
        eventName: String = EventTrackEvent.EXECUTE.point(),
        tip: String? = MusicPlayControlEventParams.PLAY_RESULT_TIP,
        audioType: String = "music",
        playResult: String,
        executeResult: String,
        requestId: String?
    ) {
        val params = mutableMapOf<String, Any>()
        // Sends the same tip fallback as the success path, but without list offset, percent,
        // duration or resource id.
        val result = tip.takeUnless { it.isNullOrEmpty() } ?: "1634.7.1.1.46060"

        params["tip"] = result
        params["audio_type"] = audioType
        params["play_result"] =
            playResult
        params["execute_result"] =
            executeResult
        if (requestId != null) {
            params["request_id"] =
                requestId
        }
        AiSpeechEngine.INSTANCE.onSpeechEventTrack(
            eventName,
            params,
            false
        )
    }

    /**
     * 上报收藏事件
     */
    fun trackMusicFavouriteEvent(
        eventName: String = EventTrackEvent.EXECUTE.point(),
        tip: String? = MusicPlayControlEventParams.FAVOURITE_TIP,
        isCollect: Boolean,
        mid: String,
        requestId: String?,
        executeResult: String
    ) {
        val params = mutableMapOf<String, Any>()
        val result = tip.takeUnless { it.isNullOrEmpty() } ?: "1634.7.2.1.46059"
        params["tip"] = result
        params["is_collect"] = isCollect
        params["cp_resource_id"] =
            mid
        params["execute_result"] =
            executeResult
        // request_id is added only when requestId is non-null.
        requestId?.apply {
            params["request_id"] =
                requestId
        }
        AiSpeechEngine.INSTANCE.onSpeechEventTrack(
            eventName,
            params,
            false
        )
    }

    /**
     * 录音转写上报埋点
     */
    fun trackRecordEvent(
        eventName: String = EventTrackEvent.EXECUTE.point(),
        tip: String? = RecordEventParams.EVENT_Record_TIP,
        isSuccesful: Boolean,
        currentNode: Int,
        failReason: String,
        size: Long,
        duration: Long,
        format: String,
        path: String,
        uploadDuration: Long,
        transDuration: Long,
        taskId: String,
        uploadRequestId: String,
        transRequestId: String
    ) {
        val params = mutableMapOf<String, Any>()

        // scenario_type is fixed at 7 and activity_type at "recording_transcribe". Every other
        // field comes straight from the caller with no null handling, since all of these
        // parameters are non-null.
        params["tip"] =
            tip.takeUnless { it.isNullOrEmpty() } ?: "1634.4.2.1.45722"
        params["scenario_type"] = 7
        params["activity_type"] = "recording_transcribe"
        params["result"] = isSuccesful
        params["link_node"] = currentNode
        params["fail_reason"] = failReason
        params["audio_file_size"] = size
        params["audio_duration"] = duration
        params["audio_format"] = format
        params["audio_path"] = path
        params["upload_time"] = uploadDuration
        params["transcribe_time"] = transDuration
        params["task_id"] = taskId
        params["upload_request_id"] = uploadRequestId
        params["transcribe_request_id"] = transRequestId

        AiSpeechEngine.INSTANCE.onSpeechEventTrack(
            eventName,
            params,
            true
        )
    }

    /**
     * 录音翻译事件上报
     */
    fun trackRecordTranslateEvent(
        eventName: String = EventTrackEvent.EXECUTE.point(),
        tip: String? = RecordTranslateEventParams.EVENT_RECORD_TRANSLATE_TIP,
        scenarioType: Int,
        activityType: String,
        abnormalStopsNum: Int,
        abnormalStopsReason: String,
        duration: Long,
        endType: Int
    ) {
        // Unlike trackRecordEvent, the caller supplies the scenario and activity type. It shares
        // the same fallback tip as the record and summary helpers.
        val params = mutableMapOf<String, Any>()

        params["tip"] =
            tip.takeUnless { it.isNullOrEmpty() } ?: "1634.4.2.1.45722"
        //======== 公共参数 ==========
        params["scenario_type"] = scenarioType
        params["activity_type"] = activityType

        //======== 独有参数 ==========
        params["abnormal_stops_num"] = abnormalStopsNum
        params["abnormal_stops_reason"] = abnormalStopsReason
        params["duration"] = duration
        params["end_type"] = endType

        AiSpeechEngine.INSTANCE.onSpeechEventTrack(
            eventName,
            params,
            true
        )
    }

    /**
     * 摘要功能
     */
    fun trackSummaryEvent(
        eventName: String = EventTrackEvent.EXECUTE.point(),
        tip: String? = SummaryEventParams.EVENT_SUMMARY_TIP,
        isSuccesful: Boolean,
        currentNode: Int,
        failReason: String,
        uploadDuration: Long,
        summaryDuration: Long,
        taskId: String,
        uploadRequestId: String,
        summaryRequestId: String
    ) {
        val params = mutableMapOf<String, Any>()

        params["tip"] =
            tip.takeUnless { it.isNullOrEmpty() } ?: "1634.4.2.1.45722"
        // Uses the same fixed scenario_type 7 as trackRecordEvent and is told apart by
        // activity_type "summary".
        params["scenario_type"] = 7
        params["activity_type"] = "summary"
        params["result"] = isSuccesful
        params["link_node"] = currentNode
        params["fail_reason"] = failReason
        params["upload_time"] = uploadDuration
        params["generate_summary_time"] = summaryDuration
        params["task_id"] = taskId
        params["upload_request_id"] = uploadRequestId
        params["summary_request_id"] = summaryRequestId

        AiSpeechEngine.INSTANCE.onSpeechEventTrack(
            eventName,
            params,
            true
        )
    }

    /**
     * 图片问答埋点：图片上传
     */
    fun trackImageQAEvent(
        eventName: String = EventTrackEvent.EXECUTE.point(),
        tip: String? = com.xiaomi.aimiwear.sdk.aivs.onetrack.EventTrackHelper.EVENT_IMAGE_UPLOAD_TIP,
        uploadRequestId: String,
        uploadEventId: String,
        uploadResult: String
    ) {
        // Has no third argument, unlike the other image helpers, which pass true.
        val params = mutableMapOf<String, Any>()

        params["tip"] =
            tip.takeUnless { it.isNullOrEmpty() } ?: "1634.4.3.1.43468"
        //======== 独有参数 ==========
        params["request_id"] = uploadRequestId
        params["event_id"] = uploadEventId
        params["image_upload_result"] =
            uploadResult

        AiSpeechEngine.INSTANCE.onSpeechEventTrack(
            eventName,
            params
        )
    }

    /**
     * 图片问答埋点：图片处理
     */
    fun trackImageQAProcessAIEvent(
        eventName: String = EventTrackEvent.EXECUTE.point(),
        tip: String? = ImageQAProcessAIEventParams.EVENT_AI_PROCESS_IMAGE_TIP,
        commandReceivedTime: Long,
        executeFinishedTime: Long,
        commandFullName: String,
        requestId: String,
        pushId: String,
        imgUploadRequestId: String,
        executeResult: String,
        timeLine: Any,
        pushType: Int
    ) {
        val params = mutableMapOf<String, Any>()

        params["tip"] =
            tip.takeUnless { it.isNullOrEmpty() } ?: "1634.4.2.1.45942"
        //======== 独有参数 ==========
        params["command_received_time"] = commandReceivedTime
        params["execute_finished_time"] = executeFinishedTime
        params["command_full_name"] = commandFullName
        params["request_id"] = requestId
        params["push_id"] = pushId
        params["img_upload_request_id"] = imgUploadRequestId
        params["execute_result"] = executeResult
        // timeLine is typed Any and is stored unchanged, so its form is whatever the caller
        // passes.
        params["time_line"] = timeLine
        params["push_type"] = pushType

        AiSpeechEngine.INSTANCE.onSpeechEventTrack(
            eventName,
            params,
            true
        )
    }

    /**
     * 图片裁切埋点
     */
    fun trackImageCropEvent(
        eventName: String = EventTrackEvent.EXECUTE.point(),
        tip: String? = ImageCropEventParams.EVENT_CROP_IMAGE_TIP,
        isCrop: Boolean,
        photoId: String,
        cropType: String,
        requestId: String
    ) {
        // All the crop fields are non-null parameters and are stored as given.
        val params = mutableMapOf<String, Any>()

        params["tip"] =
            tip.takeUnless { it.isNullOrEmpty() } ?: "1634.4.2.1.46709"
        //======== 独有参数 ==========
        params["is_crop"] = isCrop
        params["photo_id"] = photoId
        params["crop_type"] = cropType
        params["request_id"] = requestId

        AiSpeechEngine.INSTANCE.onSpeechEventTrack(
            eventName,
            params,
            true
        )
    }

    /**
     * 初始化与跨设备控制埋点
     */
    fun trackCrossDeviceControlEvent(
        eventName: String = EventTrackEvent.EXECUTE.point(),
        tip: String? = CrossDeviceControlEventParams.EVENT_CROSS_DEVICE_CONTROL_TIP,
        activityType: String,
        startTime: Long = System.currentTimeMillis(),
        traceId: String?
    ) {
        // startTime's default is evaluated on each call, so it is the time of the call unless the
        // caller passes one. A null traceId becomes an empty string.
        val params = mutableMapOf<String, Any>()

        params["tip"] =
            tip.takeUnless { it.isNullOrEmpty() } ?: "1634.5.1.1.44847"
        //======== 独有参数 ==========
        params["activity_type"] = activityType
        params["start_time"] = startTime //本地时间戳，精确到毫秒
        params["trace_id"] = traceId ?: ""

        AiSpeechEngine.INSTANCE.onSpeechEventTrack(
            eventName,
            params
        )
    }

    /**
     * Params of a public event: its start time, timestamp, process time, result and custom attributes.
     */
    class EventBuilder {
        /**
         * Each setter stores one key and returns the builder, so calls chain. Setting a key again
         * overwrites it, and customAttr can replace the fixed keys too. A null custom value is
         * stored as an empty string. build copies the map with toMap, so later setter calls do not
         * change a map already built.
         */
        private val params = mutableMapOf<String, Any>()

        fun startTime(time: Long) = apply { params["start_time"] = time }
        fun timestamp(time: Long) = apply { params["timestamp"] = time }
        fun process(duration: Long) = apply { params["process"] = duration }
        fun result(result: String) = apply { params["result"] = result }
        fun customAttr(key: String, value: Any?) = apply { params[key] = value ?: "" }
        fun build(): Map<String, Any> = params.toMap()
    }

    /**
     * Sends the given map unchanged. No tip or other field is added, so the caller's map must
     * already hold everything needed.
     */
    fun trackPublicEvent(params: Map<String, Any>, eventName: String = EventTrackEvent.EXECUTE.point()) {
        AiSpeechEngine.INSTANCE.onSpeechEventTrack(eventName, params)
    }

    /**
     * 反馈日志发送埋点
     */
    fun trackFeedBackLogEvent(
        eventName: String = EventTrackEvent.EXECUTE.point(),
        tip: String? = FeedBackLogEventParams.EVENT_FEED_BAK_LOG_TIP,
        activityType: String,
        requestId: String,
        from: String
    ) {
        val params = mutableMapOf<String, Any>()

        params["tip"] =
            tip.takeUnless { it.isNullOrEmpty() } ?: "1634.6.1.1.45309"
        //======== 独有参数 ==========
        params["activity_type"] = activityType
        params["request_id"] = requestId
        // start_time is always the moment of reporting, unlike trackCrossDeviceControlEvent, where
        // the caller may supply it.
        params["start_time"] = System.currentTimeMillis()
        params["from"] = from

        AiSpeechEngine.INSTANCE.onSpeechEventTrack(
            eventName,
            params
        )
    }
}
