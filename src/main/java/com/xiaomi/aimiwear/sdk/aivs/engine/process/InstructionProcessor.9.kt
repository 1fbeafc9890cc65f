package com.xiaomi.aimiwear.sdk.aivs.engine.process

import com.xiaomi.ability.music.MusicApiService
import com.xiaomi.ability.music.utils.LiteJsonUtils
import com.xiaomi.ability.radio.RadioApiService
import com.xiaomi.ai.api.Application
import com.xiaomi.ai.api.Template
import com.xiaomi.ai.api.common.Instruction
import com.xiaomi.ai.api.common.InstructionHeader
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.data.ImageEventCache
import com.xiaomi.aimiwear.sdk.aivs.engine.context.InstructionDataTransfer
import com.xiaomi.aimiwear.sdk.aivs.engine.helper.ImageTrackTimeHelper
import com.xiaomi.aimiwear.sdk.aivs.engine.listener.ISpeechChatListener
import com.xiaomi.aimiwear.sdk.aivs.engine.process.instruction.ApplicationProcessor
import com.xiaomi.aimiwear.sdk.aivs.engine.process.processor.AlipayProcessor
import com.xiaomi.aimiwear.sdk.aivs.utils.EventStatsManager
import com.xiaomi.aimiwear.sdk.aivs.utils.ExtensionFun.getOrNull
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.xiaomi.aimiwear.sdk.base.tools.MMKVUtils
import kotlin.math.abs

private const val TAG = "InstructionProcessor"

internal class InstructionProcessor(
    private val mAlipayProcessor: AlipayProcessor,
    private val applicationProcessor: ApplicationProcessor,
    private val chatToastCache: ChatToastCache
) : IProcessor {

    private var lLMRichContentCache: Instruction? = null
    private var streamCardConfig: Triple<String?, String?, String>? = null

    private val uploadImageDialogId: ArrayList<String> = arrayListOf()

    private fun processTemplate(
        header: InstructionHeader,
        dialogId: String?,
        instruction: Instruction?
    ) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "processTemplate:${instruction?.toString()}")
        val helper = when (instruction?.payload) {
            is Template.Toast -> {
                if (dialogId.isNullOrEmpty()) return
                // A dialog recorded under this key gets no toast speech, so the
                // calendar-permission flow keeps that dialog's reply to itself.
                if (MMKVUtils.decodeString("current_dialog_id_calendar_permission", "") == dialogId) {
                    return
                }
                val text = (instruction.payload as Template.Toast).text
                if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "TTS播报内容:$dialogId")
                AiSpeechEngine.INSTANCE.onTextResponseSynthesizer(
                    header.transactionId?.getOrNull(),
                    dialogId,
                    text,
                    true,
                    instruction.toString()
                )
                ProcessResult.Success
            }

            is Template.PlayInfo -> {
                val internalList = (instruction.payload as Template.PlayInfo).items
                val tts = ArrayList<Template.PlayInfoItem>()
                // Items are collected only up to the first one with an empty main title; later
                // items are dropped even if they have titles.
                run loop@{
                    internalList.forEach {
                        if (it.title.mainTitle.isNotEmpty()) {
                            tts.add(it)
                        } else {
                            return@loop
                        }
                    }
                }
                // The spoken text is built from the title components, not from mainTitle, which
                // only decides where collection stops.
                val ttsStr = tts.joinToString("") { infoItem ->
                    infoItem.title.components.joinToString("") { component -> component.text }
                }
                if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "TTS播报媒体内容:$dialogId")
                // An empty string is never sent to the synthesizer and is recorded as Filtered
                // instead.
                if (ttsStr.isNotEmpty()) {
                    AiSpeechEngine.INSTANCE.onTextResponseSynthesizer(
                        header.transactionId?.getOrNull(),
                        dialogId,
                        ttsStr,
                        true,
                        instruction.toString()
                    )
                    ProcessResult.Success
                } else {
                    ProcessResult.Filtered
                }
            }

            is Template.LLMRichContent -> {
                (instruction.payload as Template.LLMRichContent).run {
                    this.skillId.getOrNull()?.let {
                        InstructionDataTransfer.skillId = it
                    }
                    // The card is not shown here; title, description and the first icon URL (empty
                    // string when absent) are cached with the instruction for later use, so the
                    // result is Filtered.
                    streamCardConfig =
                        Triple(this.title, this.description, this.icon.getOrNull()?.sources?.firstOrNull()?.url ?: "")
                    lLMRichContentCache = instruction
                }
                ProcessResult.Filtered
            }

            is Template.FeedbackCard -> {
                if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + TAG, "Template.FeedbackCard $dialogId")
                // An empty task is passed for both arguments, so this only registers the dialog
                // with TtsDependency and runs nothing itself.
                val feedbackCardTask: () -> Unit = {}
                TtsDependency.processDependencyTask(dialogId, feedbackCardTask, feedbackCardTask)
                ProcessResult.Success
            }

            is Template.Query -> {
                // One timestamp is shared so both processors record the same query time.
                val timestampMs = System.currentTimeMillis()
                applicationProcessor.setQueryAsr((instruction.payload as Template.Query).text, timestampMs)
                mAlipayProcessor.setQueryAsr((instruction.payload as Template.Query).text, timestampMs)
                AiSpeechEngine.INSTANCE.onQueryRecognize(
                    header.transactionId?.getOrNull(),
                    dialogId,
                    (instruction.payload as Template.Query).text,
                    true,
                    null,
                    instruction.toString()
                )
                // A cached toast is replayed only when it belongs to this dialog, so it appears
                // after the query that produced it.
                if (chatToastCache != null && chatToastCache.dialogId == dialogId) {
                    if (LOG_DEBUG) mLogHooker?.d(
                        TAG_PREFIX + TAG,
                        "=pic= Template.Query, insert chat toast success, dialogId = $dialogId"
                    )
                    AiSpeechEngine.INSTANCE.onTextResponseSynthesizer(
                        chatToastCache.transactionId,
                        chatToastCache.dialogId,
                        chatToastCache.toastText,
                        true,
                        chatToastCache.instructionJson,
                        null,
                        object : ISpeechChatListener {
                            override fun onInsertLocalChatTextSuccess(dialogId: String) {
                                if (LOG_DEBUG) mLogHooker?.d(
                                    TAG_PREFIX + TAG,
                                    "=pic= Template.Query, insert chat toast success"
                                )
                                AiSpeechEngine.INSTANCE.updateExposeStateAuto(dialogId)
                                // The cache is cleared on both success and failure, so a toast is
                                // inserted at most once.
                                chatToastCache?.clear()
                            }

                            override fun onInsertLocalChatTextFail(dialogId: String) {
                                if (LOG_DEBUG) mLogHooker?.d(
                                    TAG_PREFIX + TAG,
                                    "=pic= Template.Query, insert chat toast failed"
                                )
                                chatToastCache?.clear()
                            }
                        })
                } else {
                    if (LOG_DEBUG) mLogHooker?.d(
                        TAG_PREFIX + TAG,
                        "=pic= Template.Query, insert chat toast fail, chatDialog = ${chatToastCache.dialogId}, dialogId = $dialogId"
                    )
                }
                ProcessResult.Success
            }

            is Template.ToastStream -> {
                val dialogResponse = getOrCreateDialogResponse(dialogId)
                dialogResponse?.apply {
                    dialogResponse.contentBuilder().append((instruction.payload as Template.ToastStream).markdownText)
                    dialogResponse.updateInstruction(instruction)
                    dialogResponse.updateContent(Pair(dialogResponse.contentBuilder(), dialogResponse.extraData()))
                }
                // Each streamed chunk of the active image QA dialog pushes back its processing
                // timeout.
                if (ImageEventCache.isImageQA && dialogId == ImageEventCache.dialogId) {
                    AiSpeechEngine.INSTANCE.refreshImgQAEventProcessTimeout()
                }
                ProcessResult.Success
            }

            is Template.ImageQAContent -> {
                AiSpeechEngine.INSTANCE.onImageQAContent(dialogId, header.transactionId?.getOrNull(), instruction)
                ProcessResult.Success
            }

            is Template.ParkingCard -> {
                (instruction.payload as Template.ParkingCard).notification.getOrNull()?.apply {
                    // These get() calls expect title, subtitle, jump and url to be present once a
                    // notification exists.
                    val title = this.title.get()
                    val subTitle = this.subTitle.get()
                    val url = this.jump.get().url.get()
                    if (LOG_DEBUG) mLogHooker?.d(
                        TAG_PREFIX + TAG,
                        "notification: $this,title: $title, subTitle: $subTitle, url: $url"
                    )
                    AiSpeechEngine.INSTANCE.onParkingCard(
                        dialogId,
                        header.transactionId?.getOrNull(),
                        title,
                        subTitle,
                        url,
                        instruction.toString()
                    )
                }
                // Returns without recording a result, so parking cards never reach
                // EventStatsManager.
                return
            }

            else -> ProcessResult.Filtered
        }
        // Toast returns early without recording when the dialog id is empty or belongs to the
        // calendar-permission flow.
        EventStatsManager.recordResult(dialogId, helper)
    }

    /**
     * 上传多模态输入事件，带图片参数时进入图像问答场景
     * @param instruction Application.UploadResource
     */
    private fun processUploadResource(
        transactionId: String?,
        dialogId: String?,
        instruction: Application.UploadResource
    ) {
        // Every upload starts a fresh timeline and clears the cloud-response flag, even without
        // image parameters.
        aiLogi(TAG, "=pic= processUploadResource, dialogId = $dialogId, uploadResource  = $instruction")
        val imageEventCache = ImageEventCache
        imageEventCache.timeLine.clear()
        imageEventCache.hasReceivedCloudResponse = false
        var imageParamStr = ""
        instruction.imageParam?.let { imageParam ->
            imageParamStr = parseImageParams(imageParam)
            // Image QA mode starts only when image parameters are present; the processing timeout
            // is replaced by the transfer timeout.
            imageEventCache.commandReceivedTime = System.currentTimeMillis()
            // A null dialog id is stored as an empty string.
            imageEventCache.pushId = dialogId ?: ""
            imageEventCache.isImageQA = true
            AiSpeechEngine.INSTANCE.cancelImgQAEventProcessTimeout()
            AiSpeechEngine.INSTANCE.startImgQABtTransferTimeout()
            ImageTrackTimeHelper.buildTimeline(
                eventModel = "push_handle",
                eventType = "handle_push",
                extendData = mapOf(
                    "image_circle_type" to LiteJsonUtils.toJson(imageParam.getOrNull()?.circleImageType)
                ),
                eventStatus = 0,
                eventDesc = "收到push指令"
            )
        }
        // Stays false when no target service is given, so the upload is not treated as image mode.
        var imageParamTarget = false
        instruction.uploadTargetService?.let { uploadTargetService ->
            imageParamTarget = parseTargetParams(uploadTargetService)
        }
        // A missing resource id becomes an empty string and overwrites any earlier id in the
        // cache.
        val resourceId = instruction.resourceId?.getOrNull() ?: ""
        imageEventCache.resourceId = resourceId
        AiSpeechEngine.INSTANCE.onUploadMultiModalEvent(
            transactionId = transactionId,
            dialogId = dialogId.orEmpty(),
            page = imageParamStr,
            isFromServer = true,
            isImageMode = imageParamTarget,
            resourceId = resourceId
        )
        // The list only grows here; a null dialog id is added as an empty string.
        uploadImageDialogId.add(dialogId.orEmpty())
    }

    /**
     * The id may be negative; only its absolute value is passed, so -15 and 15 seek back by the
     * same amount.
     */
    private fun seekBack(id: Long, transactionId: String?, instruction: InstructionHeader, isRadio: Boolean) {
        // Shared by the radio and music services
        val callback = { success: Boolean ->
            aiLogi(TAG, "seekBack isRadio = $isRadio, success = $success, transactionId = $transactionId, header = $instruction")
        }
        if (isRadio) {
            RadioApiService.INSTANCE.seekBack(abs(id), callback)
        } else {
            MusicApiService.INSTANCE.seekBack(abs(id), callback)
        }
    }

    /**
     * A toast held until the matching query arrives; startTime of -1 means unset.
     */
    data class ChatToastCache(
        var transactionId: String? = null,
        var dialogId: String? = null,
        var toastText: String? = null,
        var instructionJson: String? = null,
        var commandId: String? = null,
        var startTime: Long = -1L
    ) {
        fun clear() {
            transactionId = null
            dialogId = null
            toastText = null
            instructionJson = null
            commandId = null
            startTime = -1L
        }
    }
}
