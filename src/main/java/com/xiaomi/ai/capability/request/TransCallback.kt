/*
 * Receives events from a transcription flow: stage updates and failures carry the request id and a
 * stage number, each success reports a span with the parsed response, and tracking data arrives as
 * string maps.
 */
package com.xiaomi.ai.capability.request

import com.xiaomi.ai.capability.request.model.TransReqResponse
import com.xiaomi.ai.capability.request.model.TransResResponse

interface TransCallback {
    fun onStage(requestId: String, stage: Int, msg: String)

    fun onUploadFileSuccess(span: Long, response: TransReqResponse)

    fun onFetchPolishResultSuccess(span: Long, response: TransResResponse)

    fun onFetchTranscribeResultSuccess(span: Long, response: TransResResponse)

    /**
     * msg may be null; stage gives the step that failed.
     */
    fun onFail(requestId: String, code: Int, msg: String?, stage: Int)

    fun onTrackRecord(record: Map<String, String>)
}
