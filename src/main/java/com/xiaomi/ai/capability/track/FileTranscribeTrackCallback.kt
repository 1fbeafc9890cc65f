/*
 * Wraps a TransCallback for a file transcription request, forwarding each overridden callback to
 * it while filling one shared string map of tracking fields. The map starts with the activity type
 * and the request origin as scenario type. Upload and transcribe successes then add request ids
 * and elapsed times measured from onStart, so onStart should run first. The map is emitted through
 * onTrackRecord, either from onFail with failure details and file facts, or from onSuccess with
 * result true, which callers invoke themselves.
 */
package com.xiaomi.ai.capability.track

import com.xiaomi.ai.capability.request.TransCallback
import com.xiaomi.ai.capability.request.model.TransReqResponse
import com.xiaomi.ai.capability.request.model.TransResResponse
import java.io.File

class FileTranscribeTrackCallback(
    requestOrigin: String,
    val filePath: String,
    val audioDuration: Long,
    val callback: TransCallback
) : TransCallback {

    private val record: MutableMap<String, String> =
        mutableMapOf(
            ParamsKey.ACTIVITY_TYPE to ActivityType.RECORDING_TRANSCRIBE,
            ParamsKey.SCENARIO_TYPE to requestOrigin
        )

    /**
     * Stays zero until onStart runs. Elapsed times computed before that would equal the current
     * epoch milliseconds.
     */
    private var startTime: Long = 0L
    override fun onFail(requestId: String, code: Int, msg: String?, stage: Int) {
        callback.onFail(requestId, code, msg, stage)
        record[ParamsKey.RESULT] = "false"
        // For example, code 5 with msg "timeout" gives "5, timeout", while a null or empty msg
        // gives just "5".
        record[ParamsKey.FAIL_REASON] =
            "${code}${if (msg.isNullOrEmpty()) "" else ", $msg"}"
        record[ParamsKey.LINK_NODE] = getLinkNode(code, stage).toString()
        record[ParamsKey.AUDIO_PATH] = filePath
        record[ParamsKey.AUDIO_DURATION] = audioDuration.toString()
        record[ParamsKey.AUDIO_FILE_SIZE] = getFileSize(filePath).toString()
        record[ParamsKey.AUDIO_FORMAT] = getAudioFormatByExtension(filePath)
        onTrackRecord(record)
    }

    override fun onFetchPolishResultSuccess(span: Long, response: TransResResponse) {
        callback.onFetchPolishResultSuccess(span, response)
    }

    override fun onFetchTranscribeResultSuccess(span: Long, response: TransResResponse) {
        callback.onFetchTranscribeResultSuccess(span, response)
        record[ParamsKey.TRANSCRIBE_TIME] = (System.currentTimeMillis() - startTime).toString()
        record[ParamsKey.TRANSCRIBE_REQUEST_ID] = response.requestId
    }

    override fun onStage(requestId: String, stage: Int, msg: String) {
        callback.onStage(requestId, stage, msg)
    }

    fun onStart() {
        startTime = System.currentTimeMillis()
    }

    /**
     * This is not part of TransCallback. Callers invoke it to emit the accumulated record with
     * result true.
     */
    fun onSuccess(result: TransResResponse) {
        record[ParamsKey.RESULT] = "true"
        onTrackRecord(record)
    }

    override fun onTrackRecord(record: Map<String, String>) {
        callback.onTrackRecord(record)
    }

    override fun onUploadFileSuccess(span: Long, response: TransReqResponse) {
        callback.onUploadFileSuccess(span, response)
        record[ParamsKey.UPLOAD_TIME] = (System.currentTimeMillis() - startTime).toString()
        record[ParamsKey.TASK_ID] = response.taskId
        record[ParamsKey.UPLOAD_REQUEST_ID] = response.requestId
    }

    // 根据失败阶段和错误码确定链路节点
    fun getLinkNode(code: Int, stage: Int): Int = when (stage) {
        // Stage 0 maps codes 2, 4 and 8 to node 0 and any other code to 1. For example, stage 0
        // with code 3 gives 1, stage 2 gives 4, and an unknown stage gives -1.
        0 -> {
            if (code == 2 || code == 4 || code == 8) 0 else 1
        }

        1 -> {
            3
        }

        2 -> {
            4
        }

        else -> -1
    }

    fun getAudioFormatByExtension(filePath: String): String {
        // With no dot, the whole path is taken as the extension, so "/a/audio" yields unknown.
        // Case is ignored, so "x.MP3" yields MP3.
        val extension = filePath.substringAfterLast(".").lowercase()
        return when (extension) {
            "mp3" -> "MP3"
            "wav" -> "WAV"
            "aac" -> "AAC"
            "wma" -> "WMA"
            "flac" -> "FLAC"
            "amr" -> "AMR"
            "ogg" -> "OGG"
            "m4a" -> "M4A"
            else -> "unknown"
        }
    }

    fun getFileSize(path: String): Long {
        // An empty or nonexistent path reports size 0 instead of failing.
        return if (path.isEmpty()) {
            0
        } else {
            val file = File(path)
            if (!file.exists()) {
                0
            } else {
                file.length()
            }
        }
    }
}
