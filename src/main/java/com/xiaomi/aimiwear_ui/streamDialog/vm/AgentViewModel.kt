/*
 * Keeps an observable list of chat records for a streamed dialog, filled from two sources: stored
 * history, loaded when an InsertWelcome event is reduced, and live speech-engine callbacks, which
 * arrive once observerAiSpeechChat registers this model as the listener. Queries and responses are
 * merged into the last record when its dialogId matches the incoming one; otherwise they start a
 * new record at the end. Bottom explanations only update that last matching record. Because every
 * callback checks the last record, stored history is inserted at the front so live records stay at
 * the tail.
 */
package com.xiaomi.aimiwear_ui.streamDialog.vm

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope

import com.xiaomi.ai.internal.database.ChatRecord
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.aimiwear.sdk.aivs.engine.listener.ISpeechChatListener
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import com.xiaomi.aimiwear.sdk.base.extension.isNotNullOrEmpty
import com.xiaomi.aimiwear_ui.chat.ChatHistoryDbHelper
import com.xiaomi.aimiwear_ui.mvi.BaseMVIViewModel
import com.xiaomi.aimiwear_ui.streamDialog.domain.AgentEffect
import com.xiaomi.aimiwear_ui.streamDialog.domain.AgentEvent
import com.xiaomi.aimiwear_ui.streamDialog.domain.AgentState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AgentViewModel : BaseMVIViewModel<AgentState, AgentEffect, AgentEvent>(),
    ISpeechChatListener {
    companion object {
        private const val TAG = "AgentViewModel"
    }

    private val historyDbHelper = ChatHistoryDbHelper()
    /**
     * A Compose snapshot list, so additions and inserts trigger recomposition. The records
     * property returns this same list, typed as a read-only List.
     */
    private val _records = mutableStateListOf<ChatRecord>()
    val records: List<ChatRecord>
        get() = _records

    override fun initUiState(): AgentState {
        return AgentState()
    }

    override fun reduce(oldState: AgentState, event: AgentEvent) {
        if(LOG_DEBUG) mLogHooker?.d(TAG_PREFIX +this::class.java.simpleName ,"reduce, event = $event")
        when(event){
            is AgentEvent.InsertWelcome -> {
                val dialogId = event.dialogId
                viewModelScope.launch(Dispatchers.Main){
                    val list = historyDbHelper.queryAllStreamRecord(dialogId)
                    if(LOG_DEBUG) mLogHooker?.d(TAG_PREFIX +this::class.java.simpleName ,"loadOldStreamRecord list:${list.size} , _records: ${_records.size}")
                    if(list.isNullOrEmpty()) {
                        return@launch
                    }

                    // Inserting at index 0 puts stored records before any records the live
                    // callbacks have already appended, which keeps the newest live record last.
                    _records.addAll(0, historyDbHelper.queryAllStreamRecord( dialogId))
                    if(LOG_DEBUG) mLogHooker?.d(TAG_PREFIX +this::class.java.simpleName ,"loadOldStreamRecord:${dialogId}，${_records.size}")
                    delay(260)
                }
            }
        }
    }

    fun observerAiSpeechChat(lifecycle: Lifecycle) {
        if(LOG_DEBUG) mLogHooker?.d(TAG_PREFIX +this::class.java.simpleName ,"observerAiSpeechChat")
        // The observer is registered under this class's simple name, together with the caller's
        // lifecycle.
        AiSpeechEngine.INSTANCE.addChatDataObserver(this::class.java.simpleName, lifecycle, this)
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
        aiLogi(this, TAG, "onRequestRecognize, sessionId = $sessionId, dialogId = $dialogId, isFinal = $isFinal, streamId = $streamId")
        // Only final recognitions that carry a stream id are kept, so partial query text never
        // reaches the list.
        if(streamId.isNullOrEmpty() || !isFinal) return
        if(query.isNullOrEmpty() || query.isEmpty() || !dialogId.isNotNullOrEmpty()) return
        // For example, if the last record has dialogId "d1", a final query for "d1" overwrites
        // that record's query, while a query for "d2" appends a new record.
        if(_records.lastOrNull()?.dialogId == dialogId) {
            _records.lastOrNull()?.query = query
        } else {
            _records.add(ChatRecord(sessionId = sessionId, dialogId = dialogId?:"", query = query))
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
        aiLogi(this, TAG, "onResponseSynthesizer, dialogId = $dialogId, result = $result, isFinal = $isFinal, streamId = $streamId")
        // Unlike queries, non-final responses are also accepted here.
        if(result.isNullOrEmpty() || result.length <= 0 || !dialogId.isNotNullOrEmpty()) return
        if(_records.lastOrNull()?.dialogId == dialogId) {
            // Each callback replaces the response text with result rather than adding to it.
            _records.lastOrNull()?.responseContent?.value = result
        } else {
            // A response can start a new record only when it carries a stream id.
            if(!streamId.isNotNullOrEmpty()) return
            _records.add(ChatRecord(sessionId = sessionId, dialogId = dialogId?:"", response = result))
        }
    }

    override fun onResponseBottomExplain(
        sessionId: String?,
        dialogId: String?,
        bottomExplain: String?,
        instructionJson: String?
    ) {
        aiLogi(this, TAG, "onResponseBottomExplain, dialogId = $dialogId, bottomExplain = $bottomExplain")
        val bottomExplain = if(bottomExplain.isNullOrEmpty() || bottomExplain.length <= 0 || !dialogId.isNotNullOrEmpty()) return else bottomExplain
        // An explanation never creates a record. It is dropped when the last record belongs to a
        // different dialog or when the list is empty.
        if(_records.lastOrNull()?.dialogId == dialogId) {
            _records.lastOrNull()?.bottomExplain = bottomExplain
        }
    }

    /**
     * This body is empty, so these responses never reach records.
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

    /**
     * This body is empty, so nothing is written to chat history from this model.
     */
    override fun addToChatHistory(
        sessionId: String?,
        dialogId: String,
        content: String,
        type: Int,
        timestamp: Long,
        isAgent: Boolean,
        isAiGenerate: Boolean
    ) {

    }
}
