/*
 * Holds the chat-history screen's state as three read-only flows (records, loading flag, error
 * text), each backed by a private mutable flow that only this class writes.
 * initializeChatRecordManager must run before loading; until it does, loads report an error
 * instead of querying. Each delete removes data through the helper and then re-runs the default
 * load, so the list is refreshed from the first page. onCleared drops the helper, so later calls
 * behave as if it was never initialized.
 */
package com.xiaomi.aimiwear_ui.chat

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.xiaomi.ai.internal.database.ChatRecord
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class ChatRecordViewModel : ViewModel() {
    // 用于与数据库交互的管理器
    private var chatRecordManager: ChatHistoryDbHelper? = null
    
    // 所有对话记录
    private val _chatRecords = MutableStateFlow<List<ChatRecord>>(emptyList())
    val chatRecords: StateFlow<List<ChatRecord>> = _chatRecords.asStateFlow()
    
    // 加载状态
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()
    
    // 错误信息
    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    
    /**
     * 初始化对话记录管理器
     */
    fun initializeChatRecordManager() {
        // Creates the helper only once; repeat calls keep the existing instance.
        if (chatRecordManager == null) {
            chatRecordManager = ChatHistoryDbHelper()
            if (LOG_DEBUG) {
                mLogHooker?.d(TAG_PREFIX + "ChatRecordViewModel", "ChatRecordManager initialized in ViewModel")
            }
        }
    }
    
    /**
     * 加载对话记录
     */
    fun loadChatRecords(
        lastDialogId: String? = null,
        pageSize: Long = 20
    ) {
        // Each call starts its own coroutine, so overlapping loads can finish in any order, and
        // the last one to finish sets the list.
        viewModelScope.launch {
            try {
                _isLoading.value = true
                // Clears an earlier error so a successful reload does not keep showing it.
                _errorMessage.value = null

                // Copied into a local so the null check and the query use the same reference even
                // if onCleared nulls the field meanwhile.
                val manager = chatRecordManager
                if (manager != null) {
                    // 直接查询数据库获取对话记录
                    val records = manager.queryUserRecord(lastDialogId, pageSize)
                    // Replaces the list rather than appending, so a call with lastDialogId shows
                    // only that page.
                    _chatRecords.value = records

                    if (LOG_DEBUG) {
                        mLogHooker?.d(TAG_PREFIX + this.javaClass.simpleName, "Loaded ${records.size} dialog records")
                    }
                } else {
                    _errorMessage.value = "DialogRecordManager not initialized"
                }
            } catch (e: Exception) {
                aiLogE("Failed to load dialog records", e)
                _errorMessage.value = "加载对话记录失败: ${e.message}"
            } finally {
                // Runs on success, on a missing helper and on an exception, so the flag never
                // stays true.
                _isLoading.value = false
            }
        }
    }
    
    /**
     * 删除单条对话记录
     */
    fun deleteChatRecord(dialogId: String) {
        viewModelScope.launch {
            try {
                val manager = chatRecordManager
                // With no helper nothing is removed, yet the reload below still runs and sets the
                // not-initialized error.
                if (manager != null) {
                    manager.removeRecord(dialogId)
                }
                // 重新加载最新的记录
                loadChatRecords()

                // The reload runs in its own coroutine, so this log can be written before it
                // finishes, and the reload's failures are caught there, not here.
                if (LOG_DEBUG) {
                    mLogHooker?.d(TAG_PREFIX + this.javaClass.simpleName, "Deleted chat record: $dialogId")
                }
            } catch (e: Exception) {
                aiLogE("Failed to delete chat record: $dialogId", e)
                _errorMessage.value = "删除聊天记录失败: ${e.message}"
            }
        }
    }
    
    /**
     * 删除整个会话的所有记录
     */
    fun deleteSessionRecords(sessionId: String) {
        viewModelScope.launch {
            try {
                val manager = chatRecordManager
                if (manager != null) {
                    // Removes by session id, so all of that session's records go at once; the same
                    // null-helper rule as a single delete applies.
                    manager.removeStreamRecord(sessionId)
                }
                // 重新加载最新的记录
                loadChatRecords()
                if (LOG_DEBUG) {
                    mLogHooker?.d(TAG_PREFIX + this.javaClass.simpleName, "Deleted session records: $sessionId")
                }
            } catch (e: Exception) {
                aiLogE("Failed to delete session records: $sessionId", e)
                _errorMessage.value = "删除会话记录失败: ${e.message}"
            }
        }
    }

    /**
     * 当前已加载的对话记录数
     */
    fun getDialogRecordsCount(): Int {
        // Counts only what the last load stored, at most one page.
        return _chatRecords.value.size
    }

    /**
     * 是否有更多记录（当前列表非空）
     */
    fun hasMoreRecords(): Boolean {
        // True whenever the list is non-empty, e.g. a page of 3 records with pageSize 20 still
        // returns true.
        return _chatRecords.value.isNotEmpty()
    }

    /**
     * 清除错误信息
     */
    fun clearErrorMessage() {
        _errorMessage.value = null
    }
    
    /**
     * 清理资源
     */
    override fun onCleared() {
        super.onCleared()
        // Loads after this point find no helper and set the not-initialized error.
        chatRecordManager = null
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + "ChatRecordViewModel", "ChatRecordViewModel cleared")
        }
    }
}
