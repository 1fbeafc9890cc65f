/*
 * Keeps two Compose-observable lists of ChatRecord, the saved history and the live records of the
 * current conversation, and updates them from UI events and from speech engine callbacks. UI
 * events go through reduce: load events hand this view model and an IO coroutine to loader
 * objects, and a Remove event deletes every record sharing a dialogId from both lists and from the
 * database. Once observerAiSpeechChat registers it, the speech callbacks check whether the last
 * live record has the same dialogId and then either update that record or append a new one.
 * Instruction JSON is attached to records along the way, in some callbacks stamped with the
 * current time first. Images can also be saved to the gallery behind a storage permission check.
 */
package com.xiaomi.aimiwear_ui.chat

import android.provider.MediaStore

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.ai.api.Template
import com.xiaomi.ai.api.common.Instruction
import com.xiaomi.ai.internal.database.ChatRecord
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.engine.listener.ISpeechChatListener
import com.xiaomi.aimiwear.sdk.aivs.net.OauthRetrofitFactory
import com.xiaomi.aimiwear.sdk.aivs.net.repository.OauthAccountRepository
import com.xiaomi.aimiwear.sdk.aivs.net.retrofit.service.OauthApiService
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.xiaomi.aimiwear_ui.R
import com.xiaomi.aimiwear_ui.chat.webview.WebViewState
import com.xiaomi.aimiwear_ui.extension.permissionCheck
import com.xiaomi.aimiwear_ui.mvi.BaseMVIViewModel
import com.xiaomi.aimiwear_ui.mvi.UiState
import com.xiaomi.aimiwear_ui.permission.PermissionHint
import com.xiaomi.aimiwear_ui.permission.PermissionWrapper

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

class BaseHistoryViewModel :
    BaseMVIViewModel<ChatHistoryState, ChatHistoryEffect, ChatHistoryEvent>(), ISpeechChatListener {
    /**
     * Lazy, so the database helper is built on first use by a load or a removal, not when the view
     * model is created.
     */
    internal val historyDbHelper by lazy { ChatHistoryDbHelper() }

    /**
     * Internal, so code elsewhere in the module can fill it, while history exposes the same list
     * as a read-only List.
     */
    internal val _history: SnapshotStateList<ChatRecord> = mutableStateListOf()
    val history: List<ChatRecord> get() = _history

    /**
     * The live conversation. Every merging callback looks only at its last element, so the order
     * in which records are added matters.
     */
    private val _records: SnapshotStateList<ChatRecord> = mutableStateListOf()
    val records: List<ChatRecord> get() = _records

    val webViewState: MutableState<WebViewState?> = mutableStateOf(null)

    private val _imageState = mutableStateOf(ImageState.Initial)
    val imageState: State<ImageState> get() = _imageState

    private val _isImageTransfer = mutableStateOf(false)
    val isImageTransfer: State<Boolean> get() = _isImageTransfer

    companion object {
        const val PAGE_SIZE = 100L
        /**
         * Evaluates to 300000. The constants below are 260 and 12000.
         */
        const val MINIMUM_TIME_OUT = 5 * 60 * 1000L

        const val DELAY_TIME = 260L
        const val TIME_OUT = 12 * 1000L

        @JvmField
        val oauthAccountRepository: OauthAccountRepository =
            OauthAccountRepository(OauthRetrofitFactory.provideService(OauthApiService::class.java))
    }

    /**
     * Inline with a lambda, so the message string is built only when LOG_DEBUG is on; if
     * mLogHooker is null nothing is logged.
     */
    private inline fun logD(message: () -> String) {
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + "BaseHistoryViewModel", message())
        }
    }

    override fun initUiState(): ChatHistoryState {
        return ChatHistoryState()
    }

    override fun reduce(oldState: ChatHistoryState, event: ChatHistoryEvent) {
        when (event) {
            is ChatHistoryEvent.LoadChatRecord -> loadChatRecord()

            is ChatHistoryEvent.LoadStreamRecord -> loadStreamRecord(event.sessionId)

            is ChatHistoryEvent.Remove -> {
                logD { "remove item:${event.record}" }
                // A null record does nothing at all, including no toast.
                event.record?.let { record ->
                    for (item in _history.filter { record.dialogId == it.dialogId }) {
                        _history.remove(item)
                    }

                    for (item in _records.filter { record.dialogId == it.dialogId }) {
                        _records.remove(item)
                    }

                    // Runs in GlobalScope, so the database delete is not cancelled when
                    // viewModelScope is.
                    GlobalScope.launch {
                        historyDbHelper.removeRecord(record)
                    }

                    // needToast is nullable, so null is treated like false.
                    if (event.needToast == true) {
                        sendEffect(ChatHistoryEffect.Toast(R.string.tips_delete_success))
                    }
                }
            }
        }
    }

    suspend fun getLocalUserInfo(): JSONObject {
        // Hands a fresh empty JSONObject to LocalUserInfoFiller and returns whatever its invoke
        // operator produces.
        return LocalUserInfoFiller(JSONObject())()
    }

    fun hideLoading() {
        logD { "hideLoading" }
        // copy keeps every other field of the current state and changes only isLoading.
        setState(mState.value.copy(isLoading = false))
    }

    private fun loadChatRecord() {
        viewModelScope.launch(Dispatchers.IO) {
            // The loader gets both this view model and the IO coroutine scope it runs in.
            ChatRecordLoader(this@BaseHistoryViewModel)(this)
        }
    }

    private fun loadStreamRecord(sessionId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // With a null sessionId the coroutine still starts but does nothing.
            sessionId?.let { StreamRecordLoader(this@BaseHistoryViewModel, it)(this) }
        }
    }

    /**
     * Matches by display name only, so any image in external storage with the same file name
     * counts, whatever its folder or content.
     */
    internal fun isInAlbum(file: File): Boolean {
        val contentResolver = LibContextHolder.context.contentResolver
        val projection = arrayOf("_id", "_display_name")
        val selectionArgs = arrayOf(file.name)
        val cursor = contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
            "_display_name = ?", selectionArgs, null
        )
        // use closes the cursor even on the early return. A null cursor or zero rows gives false.
        cursor.use {
            if (it != null && it.count > 0) {
                return true
            }
        }
        return false
    }

    fun queryAndRemoveRecord(dialogId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Delegates to RecordRemover, unlike removeRecord below, which deletes only from the
            // database by dialogId and leaves both lists untouched.
            RecordRemover(dialogId, this@BaseHistoryViewModel)(this)
        }
    }

    fun removeRecord(dialogId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            dialogId?.let { historyDbHelper.removeRecord(it) }
        }
    }

    fun isSameDialog(dialogId: String?): Boolean {
        // Compares with the last record only. With an empty list the left side is null, so a null
        // dialogId returns true.
        return _records.lastOrNull()?.dialogId == dialogId
    }

    fun observerAiSpeechChat(lifecycle: Lifecycle) {
        logD { "observerAiSpeechChat" }
        // Registers this object under the key "ChatHistory" together with the given lifecycle, so
        // the callbacks below start arriving.
        AiSpeechEngine.INSTANCE.addChatDataObserver("ChatHistory", lifecycle, this)
    }

    fun saveToGallery(fragment:Fragment,file: File){
        // grantAction saves only when all permissions were granted. On denial, all being true with
        // never false sends the denyForeverPlsAllow toast and shows the storage hint; every other
        // denial sends acquireWriteSDcardFailed.
        fragment.permissionCheck(
            grantAction = { all, permissions ->
                aiLogi("saveToGallery all ${all} permissions ${permissions}")
                if (all) {
                    saveToGallery(file)
                }
            },
            deniedAction = { all, permissions,never ->
                aiLogi("选择媒体页面 never ${all} permissions ${permissions}")
                if (all && !never) {
                    sendEffect(ChatHistoryEffect.Toast(R.string.denyForeverPlsAllow))
                    PermissionHint.hintForNeverAllowPermission(fragment ,permissions,
                        fragment.getString(R.string.hintStoragePermission),
                        confirmText = fragment.getString(R.string.authorize)
                    )
                }else {
                    sendEffect(ChatHistoryEffect.Toast(R.string.acquireWriteSDcardFailed))
                }
            }, requirePermissionWrapper =
            arrayOf(PermissionWrapper.EXTERNAL_STORAGE), permissionDes = R.string.permissionStorageDesc,
        )
    }

    /**
     * If the file does not exist nothing happens, and no toast is sent.
     */
    fun saveToGallery(file: File){
        aiLogi("SaveToGallery: ${file.exists()}")
        if (file.exists()) {
            try {
                viewModelScope.launch {
                    saveFileToGallery(this, file)
                }
            } catch (e: Exception) {
                aiLogi("SaveToGallery: Failed to save image to gallery ${e}")
                sendEffect(ChatHistoryEffect.Toast(R.string.libs_save_failed))
            }
        }
    }

    override fun onQueryRecognize(
        sessionId: String?,
        dialogId: String?,
        query: String?,
        isFinal: Boolean,
        isFromPostImageForLinkImgId: Boolean?,
        instructionJson: String?,
        streamId: String?
    ) {
        logD { "onQueryRecognize:${sessionId},${dialogId},${query},${isFinal},${streamId}" }
        // Keeps only final, non-stream recognitions with a non-empty query and dialogId. Example:
        // last record "d1", callback for "d1" overwrites its query and appends a stamped
        // instruction; callback for "d2" appends a new record.
        if (isFinal && streamId.isNullOrEmpty()) {
            if (query != null && query.isNotEmpty() && !dialogId.isNullOrEmpty()) {
                if (isSameDialog(dialogId)) {
                    logD { "onQueryRecognize update:${_records.lastOrNull()?.imageResponse?.value}" }
                    _records.lastOrNull()?.let {
                        it.query = query
                        instructionJson?.let { json ->
                            it.instructionList?.add(
                                addTimeStampToJsonString(json)
                            )
                        }
                    }
                } else {
                    logD { "onQueryRecognize add:$query" }
                    val item = ChatRecord(
                        sessionId = sessionId,
                        dialogId = dialogId ?: "",
                        query = query
                    ).also { record ->
                        instructionJson?.let {
                            /**
                             * instructionList is nullable, so if a new record has none the
                             * instruction is silently dropped.
                             */
                            record.instructionList?.add(addTimeStampToJsonString(it))
                        }
                    }
                    _records.add(item)
                }
            }
        }
    }

    override fun onTextResponseSynthesizer(
        sessionId: String?,
        dialogId: String?,
        result: String?,
        isFinal: Boolean,
        instructionJson: String?,
        streamId: String?
    ) {
        logD { "onTextResponseSynthesizer:${dialogId},${isFinal},${streamId},${instructionJson}" }
        // Computed before the filter because a system exception bypasses the final/no-stream rule.
        val isSysException = isSysExceptionInstruction(instructionJson)

        // Example: isFinal=false, streamId="s" and a System.Exception header is kept;
        // isFinal=true, streamId="s" without an exception returns here.
        if (!((isFinal && streamId.isNullOrEmpty()) || isSysException)) {
            return // streamId不为空且不是sysException时不保存
        }

        if (result != null && result.isNotEmpty() && !dialogId.isNullOrEmpty()) {
            // 只有isSysException为true,或者streamId为空时才会进入
            if (isSameDialog(dialogId)) {
                logD { "onTextResponseSynthesizer responseContent update" }
                // Replaces the response text of the matching record. The instruction is stored as
                // received, without the timestamp stamping used in onQueryRecognize.
                _records.lastOrNull()?.responseContent?.value = result
                instructionJson?.let {
                    _records.lastOrNull()?.instructionList?.add(it)
                }
            } else {
                logD { "onTextResponseSynthesizer responseContent add" }
                _records.add(
                    ChatRecord(
                        sessionId = sessionId,
                        dialogId = dialogId ?: "",
                    ).also {
                        it.responseContent?.value = result
                        instructionJson?.let { json -> it.instructionList?.add(json) }
                    }
                )
            }
        }
    }

    override fun onResponseBottomExplain(
        sessionId: String?,
        dialogId: String?,
        bottomExplain: String?,
        instructionJson: String?
    ) {
        logD { "onResponseBottomExplain:${dialogId},${bottomExplain}" }
        bottomExplain ?: return
        // An empty explanation or a null or empty dialogId ends the call here.
        val validExplain = bottomExplain.takeIf { !it.isEmpty() && !dialogId.isNullOrEmpty() } ?: return

        if (isSameDialog(dialogId)) {
            logD { "onResponseSynthesizer bottomExplain update $validExplain" }
            _records.lastOrNull()?.bottomExplain = validExplain
            instructionJson?.let { _records.lastOrNull()?.instructionList?.add(it) }
        } else {
            _records.add(
                ChatRecord(
                    sessionId = sessionId,
                    dialogId = dialogId ?: "",
                    bottomExplain = validExplain
                ).also { item -> instructionJson?.let { item.instructionList?.add(it) } }
            )
        }
    }

    override fun onDialogIllegal(sessionId: String?, dialogId: String?) {
        logD { "onDialogIllegal:${sessionId},${dialogId}" }
        // A new MainScope per call, not tied to viewModelScope, so the handler runs on the main
        // thread and survives view model clearing.
        MainScope().launch {
            DialogIllegalHandler(dialogId, this@BaseHistoryViewModel)(this)
        }
    }

    override fun onStreamDialogEnter(
        sessionId: String?,
        dialogId: String?,
        streamType: String,
        streamId: String,
        cardConfig: Triple<String, String, String>?,
        pageConfig: Triple<String, String, String>?,
        instructionJson: String?
    ) {
        logD { "onStreamDialogEnter:${dialogId},${sessionId},${streamId},${cardConfig},${pageConfig}" }
        // Without a dialogId the event is dropped. Otherwise a new record is always appended, even
        // when the last record has the same dialogId.
        dialogId ?: return
        // Falls back to the standby title and tip string resources when cardConfig is null.
        val title = cardConfig?.first ?: LibContextHolder.context.getString(R.string.title_message_standby)
        val content = cardConfig?.second ?: LibContextHolder.context.getString(R.string.tip_standby)
        // Standby streams get an empty string. Other stream types take cardConfig's third value,
        // which is null when cardConfig is null, and it is stored in iconUrl.
        val bottomExplain = if (streamType == "Standby") {
            ""
        } else {
            cardConfig?.third
        }

        val record = ChatRecord(
            sessionId = sessionId,
            dialogId = dialogId,
            messageType = 3,
            title = title,
            description = content,
            iconUrl = bottomExplain,
        ).also { instructionJson?.let { json -> it.instructionList?.add(json) } }

        _records.add(record)
    }

    override fun onParkingCard(
        dialogId: String?,
        sessionId: String?,
        title: String,
        subTitle: String,
        url: String,
        instructionJson: String?
    ) {
        // title, subTitle and url are not stored. The record carries only the ids and the raw
        // instruction, and a null dialogId becomes "".
        val item = ChatRecord(sessionId = sessionId, dialogId = dialogId ?: "")
        instructionJson?.let {
            item.instructionList?.add(it)
        }
        _records.add(item)
    }

    override fun onImageQuery(
        dialogId: String?,
        requestId: String,
        instructionJson: String?
    ) {
        logD { "onImageQuery:${dialogId},${requestId}" }
        // The requestId is remembered on the last record only when the dialog matches; otherwise
        // it is discarded.
        if (isSameDialog(dialogId)) {
            _records.lastOrNull()?.imageResponse?.value = requestId
            logD { "onImageQuery isSameDialog ${_records.lastOrNull()}" }
        }
    }

    override fun onImageQAContent(
        dialogId: String?,
        sessionId: String?,
        imgInstruction: Instruction<*>?
    ) {
        logD { "onImageQAContent:${sessionId},${dialogId},${sessionId}" }
        if (isSameDialog(dialogId)) {
            _records.lastOrNull()?.let {
                // Prefers the requestId stored by onImageQuery and asks the engine only when none
                // was stored.
                val imageId =
                    _records.lastOrNull()?.imageResponse?.value ?: AiSpeechEngine.INSTANCE.getImageRequestId(dialogId)
                logD { "onImageQAContent requestId:${imageId}" }
                // Hold image ids are set on the payload before it is serialised below, so the
                // stored JSON carries them.
                if (imageId != null && imgInstruction != null) {
                    (imgInstruction.payload as Template.ImageQAContent?)?.setHoldImgIds(arrayListOf(imageId))
                }
                imgInstruction?.let { instruction ->
                    it.instructionList?.add(addTimeStampToJsonString(instruction.toString()))
                }
            }
        }
    }

    /**
     * Empty implementation, so these callbacks leave both lists unchanged.
     */
    override fun addToChatHistory(
        sessionId: String?, dialogId: String, content: String, type: Int, timestamp: Long,
        isAgent: Boolean, isAiGenerate: Boolean
    ) {
    }

    fun addTimeStampToJsonString(instructionJson: String?): String {
        // Null, blank or the literal text "null" all yield "{}".
        if (instructionJson.isNullOrBlank() || instructionJson == "null") {
            aiLogW("Invalid instruction JSON: $instructionJson")
            return "{}"
        }

        val timestamp = System.currentTimeMillis()

        val gson = Gson()
        // Malformed input is not caught here, so the Gson exception reaches the caller.
        val jsonObject = gson.fromJson(instructionJson, JsonObject::class.java)

        // Only an object-valued header gets "timestamp" set to the current epoch milliseconds.
        // Example: {"header":{"name":"X"}} gains "timestamp" inside header; JSON without a header
        // is only re-serialised.
        if (jsonObject.has("header") && jsonObject["header"].isJsonObject) {
            val headerObj = jsonObject.getAsJsonObject("header")
            headerObj.addProperty("timestamp", timestamp)
        }
        return jsonObject.toString()
    }

    // 判断 instructionJson 是否表示系统异常
    fun isSysExceptionInstruction(instructionJson: String?): Boolean {
        if (instructionJson.isNullOrBlank() || instructionJson == "null") {
            return false
        }
        try {
            val gson = Gson()
            val jsonObject = gson.fromJson(instructionJson, JsonObject::class.java)
            if (jsonObject.has("header") && jsonObject["header"].isJsonObject) {
                val headerObj = jsonObject.getAsJsonObject("header")
                // A missing key gives null, so the check fails. Values that are not strings throw,
                // and the exception is caught and logged below.
                val namespace = headerObj.get("namespace")?.asString
                val name = headerObj.get("name")?.asString
                // True only for namespace "System" with name "Exception"; any other pair, or no
                // object-valued header, returns false.
                return namespace == "System" && name == "Exception"
            }
        } catch (e: Exception) {
            aiLogE("解析 instructionJson 失败: $instructionJson", e)
        }
        return false
    }

    /**
     * Empty implementation, so these responses are never added to the records.
     */
    override fun onAlipayTextResponseSynthesizer(
        sessionId: String?,
        dialogId: String?,
        result: String?,
        isFinal: Boolean,
        instructionJson: String?,
        streamId: String?
    ) {
    }

}
