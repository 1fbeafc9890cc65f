/*
 * Receives the speech engine's chat callbacks, saves the final ones to chat history, and keeps a
 * small in-memory cache of one dialog's query, image request and text reply. init must run first:
 * it gives AiSpeechEngine the app context, registers chatObserver and creates chatHistoryDbHelper,
 * whose serialScope runs most of the saves. Query, image-query and text-response callbacks fill
 * chatImageCache. Once query, imageResponse and responseContent are all non-empty, the engine is
 * sent event 7 for that dialog. addToChatHistory builds an instruction through the engine and
 * feeds it back through the same callbacks, so injected messages are stored like live ones.
 */
package com.xiaomi.aimiwear_ui.service

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.xiaomi.ai.api.common.Instruction
import com.xiaomi.ai.api.common.InstructionHeader
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.engine.listener.ISpeechChatListener
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.xiaomi.aimiwear_ui.chat.ChatHistoryDbHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.UUID

object MiLiteComponent {
    /**
     * lateinit, so any callback that reaches chatHistoryDbHelper before init assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var chatHistoryDbHelper: ChatHistoryDbHelper

    /**
     * Passes applicationContext so the singleton keeps no Activity. A null lifecycleOwner passes a
     * null lifecycle to addChatDataObserver.
     */
    fun init(context: Context, lifecycleOwner: LifecycleOwner?) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + this.javaClass.simpleName, "init")
        AiSpeechEngine.INSTANCE.setAppContext(context.applicationContext)
        AiSpeechEngine.INSTANCE.addChatDataObserver("MiLite", lifecycleOwner?.lifecycle, chatObserver)
        chatHistoryDbHelper = ChatHistoryDbHelper()
    }

    /**
     * Most persisting callbacks ignore a null dialogId and launch their save on
     * chatHistoryDbHelper.serialScope instead of doing it on the calling thread.
     */
    private val chatObserver = object : ISpeechChatListener {
        override fun onImageQuery(dialogId: String?, requestId: String, instructionJson: String?) {
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "MiLiteComponent", "onImageQuery:$dialogId,$requestId")
            // handleImageQuery is only launched here, so the cache update below runs before it,
            // not after it.
            MainScope().launch {
                handleImageQuery(dialogId, requestId, instructionJson)
            }
            aiLogi(this, "MiLiteComponent", "onImageQuery, chatImageCache dialogId = ${chatImageCache.queryDialogId}")
            // Accepts the request only for a non-empty dialogId while the cache has no dialog yet
            // or has this same dialog. For example, cache dialog "d1" and callback "d2" leaves the
            // cache untouched.
            if ((!TextUtils.isEmpty(dialogId) && TextUtils.isEmpty(chatImageCache.queryDialogId))
                || (!TextUtils.isEmpty(dialogId) && chatImageCache.queryDialogId == dialogId)) {
                chatImageCache.imageResponse = requestId
                // Event 7 is sent with dialogId as both arguments. Here that happens only if the
                // query and the text reply were already cached.
                if (chatImageCache.isAllValid()) {
                    aiLogi(this@MiLiteComponent, "MiLiteComponent", "checkAllValid, chatImageCache is all valid")
                    AiSpeechEngine.INSTANCE.sendEventToApp(dialogId, dialogId, 7)
                }
            }
        }

        override fun onImageQAContent(dialogId: String?, sessionId: String?, imgInstruction: Instruction<*>?) {
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "MiLiteComponent", "onImageQAContent:$sessionId,$dialogId,$sessionId,$imgInstruction")
            // dialogId is passed twice: once as the dialog and once as the last argument of
            // saveImageQAContent.
            dialogId ?: return
            chatHistoryDbHelper.serialScope.launch {
                saveImageQAContent(dialogId, sessionId, imgInstruction, dialogId)
            }
        }

        override fun onResponseBottomExplain(
            sessionId: String?,
            dialogId: String?,
            bottomExplain: String?,
            instructionJson: String?
        ) {
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "MiLiteComponent", "onResponseBottomExplain:$dialogId,$bottomExplain")
            dialogId ?: return
            // A null or empty explanation is dropped before anything is saved.
            if (bottomExplain.isNullOrEmpty()) return
            // addTimeStampToJsonString would turn null into "{}", so a null instruction is kept
            // null here on purpose.
            val referInstructionJson = if (instructionJson != null) {
                addTimeStampToJsonString(instructionJson)
            } else {
                null
            }
            val explain = bottomExplain
            chatHistoryDbHelper.serialScope.launch {
                saveBottomExplain(dialogId, sessionId, referInstructionJson, explain)
            }
        }

        override fun onQueryRecognize(sessionId: String?, dialogId: String?, query: String?, isFinal: Boolean, isFromPostImageForLinkImgId: Boolean?, instructionJson: String?, streamId: String?) {
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "MiLiteComponent", "onQueryRecognize:$sessionId,$dialogId,$query,$isFinal,$streamId")
            // Only final recognitions are stored and cached. Partial results return at once.
            if (!isFinal) return
            dialogId ?: return
            query?.takeIf { it.isNotEmpty() }?.let {
                chatHistoryDbHelper.serialScope.launch {
                    saveQueryRecognize(dialogId, sessionId, isFromPostImageForLinkImgId, it, streamId, instructionJson)
                }
                // A final query from a different dialog resets the whole cache first. For example,
                // cache {d1, q1, img, resp} followed by a query from d2 leaves {d2, q2, null,
                // null}.
                if (!TextUtils.isEmpty(chatImageCache.queryDialogId) && chatImageCache.queryDialogId != dialogId) {
                    chatImageCache.clear()
                }
                chatImageCache.queryDialogId = dialogId
                chatImageCache.query = it
            }
        }

        override fun onParkingCard(dialogId: String?, sessionId: String?, title: String, subTitle: String, url: String, instructionJson: String?) {
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + this.javaClass.simpleName, "onParkingCard：$dialogId, $sessionId")
            dialogId ?: return
            chatHistoryDbHelper.serialScope.launch {
                saveParkingCard(dialogId, sessionId, instructionJson)
            }
        }

        override fun onTextResponseSynthesizer(sessionId: String?, dialogId: String?, result: String?, isFinal: Boolean, instructionJson: String?, streamId: String?) {
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "MiLiteComponent", "onTextResponseSynthesizer:dialogId=$dialogId,isFinal=$isFinal,$streamId")
            if (!isFinal) return  // delta 不存储，只在 isFinal=true 时写入
            dialogId ?: return
            result ?: return
            val referInstructionJson = if (instructionJson != null) {
                addTimeStampToJsonString(instructionJson)
            } else {
                null
            }
            chatHistoryDbHelper.serialScope.launch {
                saveTextResponse(dialogId, sessionId, referInstructionJson, result)
            }
            aiLogi(this, "MiLiteComponent", "onTextResponseSynthesizer, chatImageCache dialogId = ${chatImageCache.queryDialogId}")
            if ((!TextUtils.isEmpty(dialogId) && TextUtils.isEmpty(chatImageCache.queryDialogId))
                || (!TextUtils.isEmpty(dialogId) && chatImageCache.queryDialogId == dialogId)) {
                // Only the final text becomes responseContent, and the save is still launched even
                // when the cache check below fails.
                chatImageCache.responseContent = result
                if (chatImageCache.isAllValid()) {
                    aiLogi(this@MiLiteComponent, "MiLiteComponent", "checkAllValid, chatImageCache is all valid")
                    AiSpeechEngine.INSTANCE.sendEventToApp(dialogId, dialogId, 7)
                }
            }
        }

        override fun onAlipayTextResponseSynthesizer(sessionId: String?, dialogId: String?, result: String?, isFinal: Boolean, instructionJson: String?, streamId: String?) {
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + this.javaClass.simpleName, "onAlipayTextResponseSynthesizer:$dialogId,$isFinal,$streamId")
            if (!isFinal) return
            dialogId ?: return
            result ?: return
            chatHistoryDbHelper.serialScope.launch {
                // AlipayTextResponseSaver is built per event and invoked with the launching
                // coroutine scope.
                AlipayTextResponseSaver(dialogId, sessionId, result, streamId, instructionJson)(this)
            }
        }

        override fun onDialogIllegal(sessionId: String?, dialogId: String?) {
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "MiLiteComponent", "onDialogIllegal")
            // Runs on MainScope, not serialScope, and passes a possibly null dialogId straight to
            // the handler.
            MainScope().launch {
                DialogIllegalHandler(dialogId)(this)
            }
        }

        // type 0 is stored as a reply through onAlipayTextResponseSynthesizer, and every other
        // type as a user query through onQueryRecognize. isFinal is always true, so each injected
        // message passes the final-only checks. Each call makes a fresh UUID for the message id.
        override fun addToChatHistory(sessionId: String?, dialogId: String, content: String, type: Int, timestamp: Long, isAgent: Boolean, isAiGenerate: Boolean) {
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + this.javaClass.simpleName, "addToChatHistory:$sessionId,$dialogId,$type, isAiGenerate=$isAiGenerate")
            val messageId = UUID.randomUUID().toString()
            if (type == 0) {
                val message = AiSpeechEngine.INSTANCE.generateToastInstruction(content, messageId, dialogId)
                // Stamps the session as the instruction's transaction id, then serializes the
                // instruction with toString for storage.
                if (sessionId != null) (message.header as InstructionHeader).setTransactionId(sessionId)
                if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + this.javaClass.simpleName, "addToChatHistory:$sessionId,$dialogId,$type")
                val instructionJson = message.toString()
                if (isAgent) {
                    // Agent messages carry the literal stream id "streamId". Non-agent calls leave
                    // out the stream id and use the listener's default.
                    onAlipayTextResponseSynthesizer(sessionId, dialogId, content, true, instructionJson, "streamId")
                    // With isAiGenerate, a second record with the same content is saved, carrying
                    // an AI-generate instruction with its own UUID.
                    if (isAiGenerate) {
                        val aiGenerateId = UUID.randomUUID().toString()
                        val aiGenerateMessage = AiSpeechEngine.INSTANCE.generateAIGenerateInstruction(aiGenerateId, dialogId)
                        if (sessionId != null) (aiGenerateMessage.header as InstructionHeader).setTransactionId(sessionId)
                        onAlipayTextResponseSynthesizer(sessionId, dialogId, content, true, aiGenerateMessage.toString(), "streamId")
                    }
                } else {
                    onAlipayTextResponseSynthesizer(sessionId, dialogId, content, true, instructionJson)
                }
            } else {
                val message = AiSpeechEngine.INSTANCE.generateQueryInstruction(content, messageId, dialogId)
                if (sessionId != null) (message.header as InstructionHeader).setTransactionId(sessionId)
                val instructionJson = message.toString()
                if (isAgent) {
                    // Named arguments skip isFromPostImageForLinkImgId, so the listener's default
                    // is used for it.
                    onQueryRecognize(sessionId, dialogId, content, true, instructionJson = instructionJson, streamId = "streamId")
                } else {
                    onQueryRecognize(sessionId, dialogId, content, true, instructionJson = instructionJson)
                }
            }
        }

        /**
         * 流式对话进入监听
         * 触发时机：接收到StreamDialogEnter事件时
         */
        override fun onStreamDialogEnter(sessionId: String?,
                                         dialogId: String?,
                                         streamType: String,
                                         streamId: String,
                                         cardConfig: Triple<String, String, String>?,
                                         pageConfig: Triple<String, String, String>?,
                                         instructionJson: String?) {
            // Unlike the other saves, this one is launched on a new MainScope rather than on
            // chatHistoryDbHelper.serialScope.
            MainScope().launch { saveStreamDialogEnter(cardConfig, pageConfig, sessionId, streamId, dialogId, streamType, instructionJson) }
        }

        // These overrides, down to onUtteranceDone, only forward to the interface defaults and add
        // nothing.
        override fun onLocalMemory(localMemory: String?, type: String?) {
            super.onLocalMemory(localMemory, type)
        }

        override fun onUtteranceStart(
            utteranceId: String?,
            isFromSession: Boolean,
            isPreDialogId: Boolean
        ) {
            super.onUtteranceStart(utteranceId, isFromSession, isPreDialogId)
        }

        override fun onUtteranceStop(utteranceId: String?, isNormal: Boolean) {
            super.onUtteranceStop(utteranceId, isNormal)
        }

        override fun onUtteranceDone(
            utteranceId: String?,
            isFromSession: Boolean,
            isPreDialogId: Boolean
        ) {
            super.onUtteranceDone(utteranceId, isFromSession, isPreDialogId)
        }

    }

    /**
     * isAllValid ignores queryDialogId. queryDialogId only decides which dialog's callbacks may
     * fill the other three fields.
     */
    data class ChatImageCache(var queryDialogId: String? = null, var query: String? = null, var imageResponse: String? = null, var responseContent: String? = null) {
        fun isAllValid(): Boolean {
            return !query.isNullOrEmpty() && !imageResponse.isNullOrEmpty() && !responseContent.isNullOrEmpty()
        }

        fun clear() {
            queryDialogId = null
            query = null
            imageResponse = null
            responseContent = null
        }
    }

    /**
     * clear nulls every field but keeps the instance, so getAgentImageInfo still returns a
     * non-null object afterwards.
     */
    data class AgentImageCache(var pageTitle: String? = null, var desc: String? = null, var avatar: String? = null, var sessionId: String? = null) {
        fun clear() {
            pageTitle = null
            desc = null
            avatar = null
            sessionId = null
        }
    }

    /**
     * The page-load coroutine runs in the owner's lifecycleScope, so it is cancelled when that
     * owner is destroyed.
     */
    fun addMainActivityLifecycleObserver(lifecycleOwner: LifecycleOwner, isPageLoad: LiveData<Boolean>) {
        lifecycleOwner.lifecycle.addObserver(MainActivityLifecycleObserver(isPageLoad, lifecycleOwner))
        lifecycleOwner.lifecycleScope.launch { MainActivityPageLoadCoroutine(isPageLoad, lifecycleOwner)(this) }
    }

    // context info cache
    private val chatImageCache = ChatImageCache()
    /**
     * Nullable. While it is null, clearAgentCache does nothing and getAgentImageInfo returns null.
     */
    internal var agentImageCache: AgentImageCache? = null

    fun clearChatCache() {
        chatImageCache.clear()
    }

    /**
     * Returns a copy, so later callbacks that change the shared cache do not change what the
     * caller holds. Returns null until all three fields are filled.
     */
    fun getChatImageInfo(): ChatImageCache? {
        return if (chatImageCache.isAllValid()) chatImageCache.copy() else null
    }

    fun clearAgentCache() {
        agentImageCache?.clear()
    }

    /**
     * Returns the shared instance itself, not a copy, so the caller sees later changes and clears.
     */
    fun getAgentImageInfo(): AgentImageCache? {
        return agentImageCache
    }

    /**
     * Returns "{}" for null, blank or literal "null" input. Otherwise it parses the JSON and, when
     * "header" is an object, sets or overwrites header.timestamp with the current epoch millis.
     * For example, {"header":{"id":"a"}} becomes {"header":{"id":"a","timestamp":<now>}}. JSON
     * without an object header is returned re-serialized but unchanged.
     */
    fun addTimeStampToJsonString(instructionJson: String?): String {
        // The literal "null" is caught here because Gson parses it to a null JsonObject, which the
        // has call below would then dereference.
        if (instructionJson == null || instructionJson.isBlank() || instructionJson == "null") {
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "MiLiteComponent", "Invalid instruction JSON: $instructionJson")
            return "{}"
        }
        val currentTime = System.currentTimeMillis()
        // Gson throws JsonSyntaxException on malformed text, and this method does not catch it, so
        // it reaches the callback that called it.
        val jsonObject = Gson().fromJson(instructionJson, JsonObject::class.java)

        if (jsonObject.has("header") && jsonObject.get("header").isJsonObject) {
            val header = jsonObject.getAsJsonObject("header")
            header.addProperty("timestamp", currentTime)
        }

        return jsonObject.toString()
    }
}
