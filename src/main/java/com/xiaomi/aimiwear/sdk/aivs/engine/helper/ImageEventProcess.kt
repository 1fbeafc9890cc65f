/*
 * Runs one multimodal image request at a time, from the upload event to the final understanding
 * event. onUploadMultiModalEvent records the dialog in imageEventPair. It then either replays a
 * cached image or asks the device for one and posts ImageStreamStarted, whose returned id becomes
 * eventId. Incoming bytes reach handleReceivedImageByte. From there they are buffered in
 * imageDataCache or uploaded chunk by chunk using counters that postImageBeginForOnline must set
 * first. The last chunk and onImageUploadSuccess both go through dispatchStreamFlow, which posts
 * ImageStreamFinished or a delayed ImageUnderstand carrying the query and OCR text.
 * imageQueryResMap maps the event ids those posts return back to the dialog id.
 */
package com.xiaomi.aimiwear.sdk.aivs.engine.helper

import android.text.TextUtils
import org.apache.http.util.ByteArrayBuffer
import com.xiaomi.ai.api.Common
import com.xiaomi.ai.api.MultiModal
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.data.ImageEventCache
import com.xiaomi.aimiwear.sdk.aivs.data.model.ImageDataCache
import com.xiaomi.aimiwear.sdk.aivs.data.model.ImageEventPair
import com.xiaomi.aimiwear.sdk.aivs.engine.ISpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.engine.state.EngineStateMachine
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.ceil

/**
 * All fields describe the current request only; each onUploadMultiModalEvent calls resetImageData
 * on imageEventPair and overwrites its dialog, push and access flags.
 */
class ImageEventProcess(val engine: ISpeechEngine) {
    /**
     * Expected number of upload chunks, computed in postImageBeginForOnline; reaching it with
     * imageChunkIndex ends the upload.
     */
    private var imageChunkCount = 0
    /**
     * Index of the next chunk to upload; reset to 0 by postImageBeginForOnline and advanced after
     * each upload in postImageDataForOnline.
     */
    private var imageChunkIndex = 0
    /**
     * Pending delayed call to postImageUnderStandDone started by dispatchStreamFlow;
     * postImageUnderStandDone cancels it on entry.
     */
    private var imageUnderstandJob: Job? = null
    /**
     * Bytes held back for later replay; while non-null, handleReceivedImageByte routes every image
     * type here instead of uploading. It is cleared after 15 s, after a replay, or when a push
     * request arrives.
     */
    private var imageDataCache: ImageDataCache? = null
    /**
     * Timer that drops imageDataCache; replaced and cancelled each time a new cache is begun.
     */
    private var imageDataCacheCleanJob: Job? = null
    private val imageEventPair: ImageEventPair = ImageEventPair()
    /**
     * Keys are event ids returned by postImageEvent for ImageStreamFinished or ImageUnderstand;
     * values are the dialog id current when the event was posted.
     */
    private val imageQueryResMap: MutableMap<String?, String> = mutableMapOf()
    /**
     * Collects OCR text bytes across calls to postImageOcrData; starts with 2 KiB capacity and
     * grows on append.
     */
    private val imageOcrData: ByteArrayBuffer = ByteArrayBuffer(2 * 1024)

    fun cleanImageQueryResMap() {
        aiLogi(this, "=pic= ImageEventProcess ", "cleanImageQueryResMap")
        imageQueryResMap.clear()
    }

    /**
     * Dialog id of the current request, set in onUploadMultiModalEvent.
     */
    fun dialogId() = imageEventPair.dialogId

    /**
     * Returns the uploaded image id only when requestId is the current dialog id, otherwise null,
     * so lookups for older requests find nothing.
     */
    fun getImageIdByRequestId(requestId: String?): String? {
        aiLogi(this, "=pic= ImageEventProcess ", "getImageIdByRequestId, requestId = $requestId")
        return if (imageEventPair.dialogId == requestId) imageId() else null
    }

    /**
     * Maps the current dialog id to the ImageStreamStarted event id; any other dialog id gives
     * null.
     */
    fun getRequestIdByDialogId(dialogId: String?): String? {
        aiLogi(this, "=pic= ImageEventProcess ", "getRequestIdByDialogId, dialogId = $dialogId")
        return if (imageEventPair.dialogId == dialogId) eventId() else null
    }

    fun eventId() = imageEventPair.eventId

    fun imageId() = imageEventPair.imageFileId

    /**
     * Unknown ids come back unchanged; for example, an id posted by postImageUnderStandImpl
     * returns its dialog id, while any other string returns itself.
     */
    fun imageQueryDialogId(understandId: String?): String? {
        return imageQueryResMap[understandId] ?: understandId
    }

    fun isMultimodalAccess() = imageEventPair.multimodalAccess

    /**
     * Acts only when dialogId equals the ImageStreamStarted event id, so a late success for an
     * earlier request is just logged. A null imageId is ignored as well.
     */
    fun onImageUploadSuccess(dialogId: String?, imageId: String?) {
        aiLogi(
            this,
            "=pic= ImageEventProcess ",
            "onImageUploadSuccess, dialogId = $dialogId, imageId = $imageId, ocr = ${imageEventPair.ocr}, imageDataCache = ${this.imageDataCache}",
        )

        if (this.eventId() == dialogId) {
            if (imageId != null) {
                imageEventPair.imageFileId = imageId
                // Not the end of the stream, so dispatchStreamFlow skips ImageStreamFinished and,
                // outside multimodal access, only schedules ImageUnderstand.
                this.dispatchStreamFlow(dialogId, false,false)
            }
        } else {
            aiLogi(
                this,
                "=pic= ImageEventProcess ",
                "onImageUploadSuccess, it is old image, dialogId = $dialogId, imageId = $imageId, requestId = ${this.eventId()}",
            )
        }
    }

    /**
     * Entry point for a new image request. It resets per-request state, then either reuses a valid
     * cache or asks the device to send a picture and opens a new upload stream.
     */
    fun onUploadMultiModalEvent(transactionId: String?, dialogId: String, payload: String?, isPush: Boolean,
                                targetServiceFlag: Boolean = false, resourceId: String?,
                                postEnd: (() -> Unit)? = null) {
        aiLogi(this,
            "=pic= ImageEventProcess ",
            "onUploadMultiModalEvent, transactionId = $transactionId, dialogId = $dialogId, targetServiceFlag = $targetServiceFlag")

        // State is reset before anything is posted, so later callbacks compare against this dialog
        // and not the previous one.
        ImageEventCache.dialogId = dialogId
        imageEventPair.resetImageData()
        imageEventPair.dialogId = dialogId
        imageEventPair.isPush = isPush
        imageEventPair.multimodalAccess = targetServiceFlag
        // The query arrives through a callback and may be filled in after this method returns; it
        // stays unchanged when the callback gives null.
        AiSpeechEngine.INSTANCE.queryUserQuery(dialogId) {
            aiLogi(this, "=pic= ImageEventProcess ", "queryUserQuery:$it")
            it?.let {
                imageEventPair.query = it
            }
        }

        // Push requests never reuse a cached image and always fall through to asking the device.
        if (imageEventPair.isPush) {
            this.imageDataCache = null
        }

        // For a valid cache, a complete image is replayed at once. An incomplete one is left to
        // finish through handleReceivedImageByte, which keeps routing bytes into the cache and
        // replays it once complete.
        if (this.imageDataCache?.isValid() == true) {
            val ts = this.imageDataCache?.timestamp
            val curTs = System.currentTimeMillis()
            aiLogi(this, "=pic= ImageEventProcess ", "onUploadMultiModalEvent, image is valid, cacheImageTime = $ts, currentTime = $curTs")
            if (this.imageDataCache?.isImageComplete() == true) {
                this.onImagePostForCacheEnd(ImageFileHandler.ImageType.CROPPED, postEnd)
            } else {
                aiLogi(this, "=pic= ImageEventProcess ", "onUploadMultiModalEvent, image is not complete:${this.imageDataCache}")
            }
        } else {
            val ts = this.imageDataCache?.timestamp
            val curTs = System.currentTimeMillis()
            aiLogi(this, "=pic= ImageEventProcess ", "image is not valid, cacheImageTime = $ts, currentTime = $curTs")
            // A null transactionId is sent as an empty string.
            AiSpeechEngine.INSTANCE.sendEventToDevice(transactionId ?: "", dialogId, payload, 2, resourceId)
            ImageTrackTimeHelper.buildTimeline("push_handle", "bt_event",
                mapOf("pb_payload" to payload.orEmpty()), 0, "发送蓝牙事件通知眼镜传图")
            // Posting ImageStreamStarted sets eventId, which the upload and onImageUploadSuccess
            // later match against.
            this.postImageStreamStarted(resourceId,targetServiceFlag)
        }
    }

    /**
     * Goes online only when a dialog is current and the type is CROPPED or UNKNOWN; ORIGINAL,
     * THUMBNAIL, or any type with no dialog starts a fresh cache buffer instead.
     */
    fun postImageBegin(totalSize: Int, chunkSize: Int, type: ImageFileHandler.ImageType) {
        aiLogi(this, "=pic= ImageEventProcess ", "postImageBegin, totalSize = $totalSize, chunkSize = $chunkSize")
        val curDialogId = this.dialogId()
        if (curDialogId.isNotEmpty() && (type == ImageFileHandler.ImageType.CROPPED || type == ImageFileHandler.ImageType.UNKNOWN)) {
            this.postImageBeginForOnline(totalSize, chunkSize)
        } else {
            this.postImageBeginForCache(totalSize, chunkSize)
        }
    }

    fun handleReceivedImageByte(bytes: ByteArray?, format: String, size: Pair<Int, Int>,
                                type: ImageFileHandler.ImageType = ImageFileHandler.ImageType.CROPPED,
                                postEnd: (() -> Unit)? = null){

        // ORIGINAL and THUMBNAIL bytes are always cached, since only CROPPED data is uploaded and
        // they are written to file only once complete.
        val curDialogId = this.dialogId().toString()
        if (ImageFileHandler.ImageType.ORIGINAL == type ||
            ImageFileHandler.ImageType.THUMBNAIL == type) {
            aiLogi(
                this,
                "=pic= ImageEventProcess ",
                "handleReceivedImageByte, is need cache type, dialogId = $curDialogId",
            )
            this.postImageDataForCache(curDialogId, bytes, format,size, type, postEnd)
        } else {
            aiLogi(
                this,
                "=pic= ImageEventProcess ",
                "handleReceivedImageByte, is need not cache type, dialogId = $curDialogId",
            )
            // Written before the upload, whose last chunk closes this file.
            ImageFileHandler.onReceiveData(AiSpeechEngine.INSTANCE.appContext, this.eventId(), type, bytes)
            // Other types join an existing cache, for example an incomplete cached image still
            // arriving; without a cache they are uploaded as the next chunk.
            if (this.imageDataCache != null) {
                this.postImageDataForCache(curDialogId, bytes, format,size, type, postEnd)
            }else {
                this.postImageDataForOnline(curDialogId, bytes, format,size,false, type, postEnd)
            }
        }
    }

    /**
     * With multimodal access, the finish event carries the query and OCR. Otherwise, when
     * sendStreamFinished is true, ImageStreamFinished is posted first, and ImageUnderstand is
     * scheduled unless the data came from cache.
     */
    fun dispatchStreamFlow(dialogId: String?, fromCache: Boolean,sendStreamFinished: Boolean){
        if (this.isMultimodalAccess()) {
            aiLogi(
                this,
                "=pic= ImageEventProcess ",
                "dispatchStreamFlow, is multi modal access, dialogId = $dialogId",
            )
            postImageFinishStreamPrepare(dialogId)
        } else {
            // A 300 ms wait is added only when no OCR text has arrived yet, giving
            // postImageOcrData time to fill it; with OCR present the job runs without waiting.
            var delayMillis = 0L
            if (sendStreamFinished) {
                aiLogi(
                    this,
                    "=pic= ImageEventProcess ",
                    "dispatchStreamFlow, send ImageStreamFinished, fromCache = $fromCache, dialogId = $dialogId",
                )
                val event = MultiModal.ImageStreamFinished()
                this.engine.postImageEvent(event, dialogId)
                this.engine.postImageEnd(dialogId)

                if (fromCache) {
                    // A cached replay stops after ImageStreamFinished and schedules no
                    // ImageUnderstand.
                    return
                } else {
                    aiLogi(
                            this,
                            "=pic= ImageEventProcess ",
                            "postImageUnderStandDonePrepare",
                    )
                    if (imageEventPair.ocr.isNullOrEmpty()) delayMillis = 300L
                }
            } else {
                aiLogi(
                    this,
                    "=pic= ImageEventProcess ",
                    "dispatchStreamFlow, only send ImageUnderstand, fromCache = $fromCache, dialogId = $dialogId",
                )
                aiLogi(
                        this,
                        "=pic= ImageEventProcess ",
                        "postImageUnderStandDonePrepare")
                if (imageEventPair.ocr.isNullOrEmpty()) delayMillis = 300L
            }
            // 等待ocr收集完毕
            imageUnderstandJob = MainScope().launch {
                delay(delayMillis)
                postImageUnderStandDone()
            }
        }
    }

    /**
     * The buffer is sized to totalSize and tagged with the current dialog id;
     * postImageDataForCache only appends bytes whose dialog id matches this tag.
     */
    fun postImageBeginForCache(totalSize: Int, chunkSize: Int){
        val ts = System.currentTimeMillis()
        aiLogi(this, "=pic= ImageEventProcess ", "postImageBeginForCache, totalSize = $totalSize, chunkSize = $chunkSize")
        this.imageDataCache = ImageDataCache(
            requestId = this.dialogId(),
            timestamp = ts,
            totalSize = totalSize,
            data = ByteArrayBuffer(totalSize),
        )
        // Cancelling the old timer gives each new cache its full 15 s before it is dropped and
        // incoming bytes go back to the online path.
        this.imageDataCacheCleanJob?.cancel()
        this.imageDataCacheCleanJob = MainScope().launch {
            delay(15 * 1000L)
            imageDataCache = null
        }
    }

    /**
     * Resets chunk counters for a new upload and returns the event id that the chunks are sent
     * under.
     */
    fun postImageBeginForOnline(totalSize: Int, chunkSize: Int): String {
        AiSpeechEngine.INSTANCE.cancelTimer("开始上传图片.")
        this.imageChunkIndex = 0
        // Rounds up: 10000 bytes in 4096-byte chunks gives 3 chunks. A cached replay passes the
        // buffer length as chunkSize, so 5000 of 5000 bytes gives 1.
        this.imageChunkCount = ceil(totalSize.toDouble() / chunkSize).toInt()

        val uploadRid = this.eventId()
        aiLogi(this,
            "=pic= ImageEventProcess ",
            "postImageBeginForOnline，uploadRid = $uploadRid, totalSize = $totalSize, chunkSize = $chunkSize")
        ImageEventCache.imageUploadRequestId = uploadRid
        ImageTrackTimeHelper.buildTimeline("image_upload", "bt_receive_img_first",
            mapOf("file_size" to totalSize), 0, "收到眼镜蓝牙图片首包")

        return uploadRid
    }

    /**
     * Size and format update the cache even for another dialog, but bytes are appended only when
     * the cache's request id matches dialogId.
     */
    fun postImageDataForCache(dialogId: String?, bytes: ByteArray?, format: String?,sizePair: Pair<Int, Int>?,
                                      type: ImageFileHandler.ImageType,
                                      postEnd: (() -> Unit)?){
        aiLogi(
            this,
            "=pic= ImageEventProcess ",
            "postImageDataForCache, dialogId = $dialogId, byteSize = ${bytes?.size}, imageDataCache = ${this.imageDataCache}",
        )
        sizePair?.let { this.imageDataCache?.size = it }
        format?.let { this.imageDataCache?.format = it }
        aiLogi(this, "=pic= ImageEventProcess ", "postImageDataForCache, curRequestId = $dialogId, cacheRequestId = ${this.imageDataCache?.requestId}")
        if (bytes != null && this.imageDataCache?.requestId == dialogId) {
            this.imageDataCache?.data?.append(bytes, 0, bytes.size)
        }

        // A complete ORIGINAL or THUMBNAIL image is written to file in one piece before the cache
        // is replayed.
        if (this.imageDataCache?.isImageComplete() == true) {
            if (ImageFileHandler.ImageType.ORIGINAL == type ||
                ImageFileHandler.ImageType.THUMBNAIL == type) {
                ImageFileHandler.onReceiveData(AiSpeechEngine.INSTANCE.appContext, dialogId.orEmpty(), type, this.imageDataCache?.data?.toByteArray())
            }
            this.onImagePostForCacheEnd(type, postEnd)
        }
    }

    /**
     * Uploads one chunk tagged with its index and the expected count; the final chunk closes the
     * stream and runs postEnd.
     */
    fun postImageDataForOnline(dialogId: String?,
                                       bytes: ByteArray?,
                                       format: String?,
                                       sizePair: Pair<Int, Int>?,
                                       fromCache: Boolean,
                                       type: ImageFileHandler.ImageType,
                                       postEnd: (() -> Unit)?){

        // Every type except CROPPED is rejected here without touching the chunk counters or
        // running postEnd.
        if (type != ImageFileHandler.ImageType.CROPPED) {
            aiLogi(this, "=pic= ImageEventProcess ",
                "postImageDataForOnline, invalid ImageType，type = $type, send image to server interrupt!!")
            return
        }

        // A missing format or size takes the image cache's defaults.
        this.engine.uploadImageDataToEngine(dialogId.orEmpty(), format ?: "PNG", sizePair ?: (600 to 600), Pair(this.imageChunkIndex, this.imageChunkCount), bytes)
        if (this.imageChunkIndex == 0) ImageTrackTimeHelper.buildTimeline("image_upload", "net_upload_img_first", null, 0, "网络上传图片首包")

        aiLogi(
            this,
            "=pic= ImageEventProcess ",
            "postImageDataForOnline, dialogId = $dialogId, imageChunkIndex = $imageChunkIndex, byteSize = ${bytes?.size}, fromCache = $fromCache, imageType = $type",
        )
        // The index is advanced after the upload, so with 3 expected chunks the third call makes
        // it 3 and ends the stream.
        this.imageChunkIndex++
        if (this.imageChunkIndex == this.imageChunkCount) {
            aiLogi(
                this,
                "=pic= ImageEventProcess ",
                "postImageDataForOnline, post end, dialogId = $dialogId",
            )
            // The stream finish is dispatched before postEnd runs and before the image file is
            // closed.
            dispatchStreamFlow(dialogId, fromCache,true)
            postEnd?.invoke()

            ImageTrackTimeHelper.buildTimeline("image_upload", "bt_receive_img_end",
                mapOf("packet_total" to this.imageChunkCount, "packet_received" to this.imageChunkIndex), 0, "收到眼镜蓝牙图片尾包")
            EngineStateMachine.onDialogNode("nlp_wait", true, true)
            ImageFileHandler.closeFile(this.eventId())
        }
    }

    /**
     * Multimodal finish. If a query is already known, a fresh one is fetched and used; otherwise
     * the stored query is used as is. The transfer timeout is then replaced by the
     * event-processing timeout.
     */
    fun postImageFinishStreamPrepare(dialogId: String?){
        aiLogi(this, "=pic= ImageEventProcess ", "postImageFinishStreamPrepare, dialogId = ${dialogId}")
        AiSpeechEngine.INSTANCE.onImageQuery(dialogId, this.eventId())
        if (!imageEventPair.query.isNullOrEmpty()) {
            AiSpeechEngine.INSTANCE.queryUserQuery(dialogId) {
                aiLogi(this, "=pic= ImageEventProcess ", "queryUserQuery:$it")
                postImageFinishStreamPrepareImpl(it, dialogId)
            }
        } else {
            postImageFinishStreamPrepareImpl(imageEventPair.query, dialogId)
        }

        AiSpeechEngine.INSTANCE.cancelImgQABtTransferTimeout()
        AiSpeechEngine.INSTANCE.startImgQAEventProcessTimeout()
    }

    /**
     * Builds ImageStreamFinished with the query, when present, and the collected OCR text, and
     * posts it with the request id as a parameter.
     */
    fun postImageFinishStreamPrepareImpl(query: String?, requestId: String?){
        val event = MultiModal.ImageStreamFinished()
        query?.let {
            event.setQuery(it)
        }
        val ocr = MultiModal.OCR()
        ocr.setTotalText(imageEventPair.ocr.toString())
        event.setOcrInfo(ocr)
        val params = mapOf(Pair("request_id", requestId.orEmpty()))
        aiLogi(this, "=pic= ImageEventProcess ", "postImageFinishStreamPrepareImpl, post ImageFinishStreamEvent, dialogId = ${requestId}")
        val eventId = this.engine.postImageEvent(event, requestId, false, params)
        this.engine.postImageEnd(requestId)
        ImageTrackTimeHelper.buildTimeline("image_upload", "net_upload_img_end", null, 0, "网络上传图片结束")

        // The returned event id is recorded so imageQueryDialogId can map its responses back to
        // this dialog.
        imageEventPair.dialogId?.let {
            imageQueryResMap.put(eventId, it)
        }
    }

    /**
     * Appends OCR bytes until totalSize is reached, then stores the text in imageEventPair.ocr,
     * where dispatchStreamFlow checks for it.
     */
    fun postImageOcrData(totalSize: Int, data: ByteArray?){
        aiLogi(
            this,
            "=pic= ImageEventProcess ",
            "postImageOcrData, totalSize = $totalSize, dataSize = ${data?.size}}",
        )
        data?.let { imageOcrData.append(it, 0, it.size) }
        if (imageOcrData.length() >= totalSize) {
            // Once the accumulated byte count reaches totalSize the first totalSize bytes are
            // decoded and the buffer is cleared; a chunk that overshoots (for example 2000 + 100
            // bytes against a totalSize of 2050) also resets the buffer, so later OCR text starts
            // from an empty buffer.
            imageEventPair.ocr = String(imageOcrData.buffer().copyOfRange(0, totalSize))
            aiLogi(this,
                "=pic= ImageEventProcess ",
                "postImageOcrData, ocr = ${imageEventPair.ocr}, ocrLength = ${imageOcrData.length()}")
            imageOcrData.clear()
        }
    }

    /**
     * Opens an upload-only, asynchronous stream for JPEG files. Passthrough is enabled only for
     * targetServiceFlag, and resourceId is attached only when non-empty.
     */
    fun postImageStreamStarted(resourceId: String?, targetServiceFlag: Boolean) {
        val event = MultiModal.ImageStreamStarted()
        event.setUploadOnly(true)
        val imageConfig = Common.FileConfig()
        imageConfig.prefix = "multimodal_glasses_"
        imageConfig.contentType = "image/jpeg"
        event.setImageConfig(imageConfig)
        if (targetServiceFlag) {
            event.setEnablePassthrough(true)
        }
        event.setIsUploadAsync(true)
        if (!TextUtils.isEmpty(resourceId)) {
            event.setResourceId(resourceId)
        }
        aiLogi(this, "=pic= ImageEventProcess ", "postImageStreamStarted, post ImageStreamStartedEvent, dialogId = ${this.dialogId()}, resourceId = $resourceId, targetServiceFlag = $targetServiceFlag")
        val eventId = this.engine.postImageEvent(event, this.dialogId())
        // Every later check against eventId, such as in onImageUploadSuccess, depends on this
        // value.
        imageEventPair.eventId = eventId
    }

    /**
     * Without an uploaded image id nothing is posted and the timeouts are left as they were.
     */
    fun postImageUnderStandDone(){
        aiLogi(this, "=pic= ImageEventProcess ", "postImageUnderStandDone, imageId = ${this.imageId()}")
        imageUnderstandJob?.cancel()
        AiSpeechEngine.INSTANCE.onImageQuery(dialogId(), this.eventId())
        if (this.imageId().isNullOrEmpty()) {
            aiLogi(this, "=pic= ImageEventProcess ", "postImageUnderStandDone, imageFileId is empty.")
        } else {
            if (!imageEventPair.query.isNullOrEmpty()) {
                AiSpeechEngine.INSTANCE.queryUserQuery(imageEventPair.dialogId) {
                    aiLogi(this, "=pic= ImageEventProcess ", "queryUserQuery:$it")
                    postImageUnderStandImpl(it)
                }
            } else {
                postImageUnderStandImpl(imageEventPair.query)
            }
            AiSpeechEngine.INSTANCE.cancelImgQABtTransferTimeout()
            AiSpeechEngine.INSTANCE.cancelImgQAEventProcessTimeout()
        }
    }

    /**
     * Posts ImageUnderstand for the uploaded image id with the query and OCR text. Push requests
     * bind it to the dialog id and pass the push flag; others pass no dialog id.
     */
    fun postImageUnderStandImpl(query: String?){
        val event = MultiModal.ImageUnderstand(listOf(this.imageId()))
        query?.let {
            event.setQuery(it)
        }
        val ocr = MultiModal.OCR()
        ocr.setTotalText(imageEventPair.ocr.toString())
        event.setOcrInfo(ocr)
        aiLogi(
            this,
            "=pic= ImageEventProcess ",
            "postImageUnderStandImpl, called isPush:${imageEventPair.isPush}",
        )
        val params = mapOf(Pair("request_id", this.eventId()))
        val understandId =
            this.engine.postImageEvent(event, if (imageEventPair.isPush) this.dialogId() else null, imageEventPair.isPush, params)
        ImageTrackTimeHelper.buildTimeline("push_handle", "img_understand_event",
            mapOf(Pair("file_id", this.imageId().orEmpty())), 0, "回传event")

        // The understanding event id is mapped to the dialog id so imageQueryDialogId can resolve
        // later responses.
        imageEventPair.dialogId?.let {
            imageQueryResMap.put(understandId, it)
        }
        aiLogi(this, "=pic= ImageEventProcess ", "postImageUnderStandImpl, understandId = ${understandId}")
    }

    /**
     * With a current dialog, the cache is replayed as a new stream: ImageStreamStarted replaces
     * eventId, and the whole buffer goes as one chunk with fromCache set. The cache is then
     * dropped.
     */
    fun onImagePostForCacheEnd(type: ImageFileHandler.ImageType, postEnd: (() -> Unit)?) {
        val curDialogId = this.dialogId()
        if (curDialogId.isNotEmpty()){
            aiLogi(this, "=pic= ImageEventProcess ", "onImagePostForCacheEnd, image is ready, postEnd Invoke ${postEnd == null}")

            this.imageDataCache?.let {
                this.postImageStreamStarted(null, false)
                val uploadRid = this.postImageBeginForOnline(it.totalSize, it.data.length())
                this.postImageDataForOnline(uploadRid, it.data.buffer(), it.format, it.size,true, type, postEnd)
                if (type != ImageFileHandler.ImageType.CROPPED) {
                    // A cached CROPPED image already had postEnd run inside
                    // postImageDataForOnline; any other type is rejected there, so postEnd is
                    // invoked here instead.
                    postEnd?.invoke()
                }
            }
            this.imageDataCache = null
        } else {
            // Without a dialog nothing is uploaded; ORIGINAL and THUMBNAIL files are closed and
            // postEnd still runs, while other types only log a warning.
            if (ImageFileHandler.ImageType.ORIGINAL == type ||
                ImageFileHandler.ImageType.THUMBNAIL == type) {
                ImageFileHandler.closeFile(this.eventId())
                postEnd?.invoke()
            }

            aiLogW(this, "=pic= ImageEventProcess ",
                "onImagePostForCacheEnd, it is not UploadMultiModal dialogId.")
        }
    }

    companion object {
        /**
         * Same text as the prefix set in postImageStreamStarted.
         */
        const val IMAGE_ID_PREFIX = "multimodal_glasses_"
    }
}
