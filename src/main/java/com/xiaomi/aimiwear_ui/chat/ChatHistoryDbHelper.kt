/*
 * Serializes every change to stored chat records behind one Mutex and runs the read queries on the
 * IO dispatcher without it. Each update takes the lock, loads the record for a dialogId or creates
 * one when none is stored, changes it, and hands it to putChatRecordLocked or
 * putChatRecordResultLocked. Those two fill in an empty userId, append the instruction JSON to the
 * record's list and store the record. Methods ending in Locked expect the caller to already hold
 * dbWriteMutex; since a kotlinx Mutex is not reentrant, calling a public locking method from
 * inside a locked block suspends forever. Removal either deletes one dialog and its image, deletes
 * a whole session, or marks the record soft-deleted.
 */
package com.xiaomi.aimiwear_ui.chat

import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.ability.common.MiAccountManager
import com.xiaomi.ai.api.Template
import com.xiaomi.ai.api.common.Instruction
import com.xiaomi.ai.internal.database.ChatRecord
import com.xiaomi.ai.internal.database.ChatRepository
import com.xiaomi.ai.internal.database.DbHelper
import com.xiaomi.aimiwear.sdk.aivs.engine.helper.ImageFileHandler
import com.xiaomi.aimiwear.sdk.aivs.engine.state.EngineStateMachine
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Uses DbHelper.chatRepo unless another ChatRepository is passed in; every read and write in the
 * class goes through it.
 */
class ChatHistoryDbHelper(
    private val chatRepo: ChatRepository = DbHelper.chatRepo
) {
    /**
     * Guards each load-modify-store sequence, so two updates for the same dialogId cannot both
     * load the old record and overwrite each other's change.
     */
    private val dbWriteMutex = Mutex()
    @OptIn(ExperimentalCoroutinesApi::class)
    val serialScope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))

    companion object

    object Utils {
        /**
         * 获取消息类型的字符串描述
         */
        @JvmStatic
        fun getMessageTypeString(messageType: Int): String = when (messageType) {
            // Codes match ChatRecord.messageType; removeRecord treats 3 as session-wide, and an
            // unknown code keeps its number, so 7 gives 未知类型(7).
            1 -> "文本"
            2 -> "图片理解"
            3 -> "智能体"
            else -> "未知类型($messageType)"
        }
        
        /**
         * 打印聊天记录信息（简洁版本）
         */
        fun printChatRecordsSimple(records: List<ChatRecord>, tag: String) {
            // Logging errors are caught here so a diagnostic dump never throws into the caller.
            try {
                // Every line is gated on LOG_DEBUG and a non-null mLogHooker; with either off, no
                // message string is built.
                if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + tag, "=== 聊天记录概览，共 ${records.size} 条 ===")
                if (records.isEmpty()) {
                    if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + tag, "没有找到聊天记录")
                    return
                }
                
                // index + 1 numbers records from 1, and a null instructionList is shown as 0
                // instructions.
                records.forEachIndexed { index, record ->
                    if (LOG_DEBUG) mLogHooker?.d(
                        TAG_PREFIX + tag,
                        """
                        |记录 ${index + 1}:
                        |  对话ID: ${record.dialogId}
                        |  类型: ${getMessageTypeString(record.messageType)}
                        |  时间: ${record.timestamp}
                        |  指令数: ${record.instructionList?.size ?: 0}
                    """.trimMargin()
                    )
                    record.instructionList?.forEachIndexed { instructionIndex, instruction ->
                        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + tag, "instruction index $instructionIndex  $instruction")
                    }
                }
                if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + tag, "=== 概览完成 ===")
            } catch (e: Exception) {
                aiLogE(tag, "简洁打印聊天记录时发生错误", e)
            }
        }
    }

    /**
     * The block runs while dbWriteMutex is held, so it must not call another locking method of
     * this class; instructionJson is appended only after the block has run.
     */
    suspend fun putChatRecordWithLock(
        dialogId: String,
        sessionId: String?,
        instructionJson: String?,
        block: suspend (ChatRecord) -> Unit,
    ) {
        dbWriteMutex.withLock {
            val queryRecord = chatRepo.getChatRecord(dialogId)
            aiLogi("putChatRecordWithLock queryRecord=$queryRecord")
            val chatRecord = queryRecord ?: ChatRecord(
                sessionId = sessionId,
                dialogId = dialogId
            )
            // In standby-immersive state the record is tied to the current stream before the block
            // sees it, so the block can still override streamId.
            if (EngineStateMachine.isStandByImmersive()) {
                chatRecord.streamId = EngineStateMachine.streamId()
            }
            block(chatRecord)
            putChatRecordLocked(chatRecord, instructionJson)
        }
    }

    // The instruction stored with the record is the one the block put first in its instruction
    // list; a block that adds none stores no instruction
    suspend fun putChatRecordWithLock(
        dialogId: String,
        sessionId: String?,
        block: suspend (ChatRecord) -> Unit,
    ) {
        dbWriteMutex.withLock {
            val queryRecord = chatRepo.getChatRecord(dialogId)
            aiLogi("putChatRecordWithLock queryRecord=$queryRecord")
            val chatRecord = queryRecord ?: ChatRecord(
                sessionId = sessionId,
                dialogId = dialogId
            )
            if (EngineStateMachine.isStandByImmersive()) {
                chatRecord.streamId = EngineStateMachine.streamId()
            }
            // Size before the block runs, or null when the record has no list. For example, with 2
            // entries and a block that adds none, the size stays 2 and no instruction is passed.
            val instructionCount = chatRecord.instructionList?.size
            block(chatRecord)
            // Passes the list's first entry as the instruction JSON only when the block added it;
            // an entry already stored would otherwise be saved again on every call.
            putChatRecordLocked(chatRecord, chatRecord.instructionList?.takeIf { it.size != instructionCount }?.getOrNull(0))
        }
    }

    /**
     * Only failures inside putChatRecordResultLocked become Result.failure; an exception from
     * getChatRecord or from the block still propagates to the caller.
     */
    suspend fun putChatRecordWithLockResult(
        dialogId: String,
        sessionId: String?,
        instructionJson: String?,
        block: suspend (ChatRecord) -> Unit,
    ): Result<Unit> = dbWriteMutex.withLock {
        val queryRecord = chatRepo.getChatRecord(dialogId)
        aiLogi("putChatRecordWithLockResult queryRecord=$queryRecord")
        val chatRecord = queryRecord ?: ChatRecord(
            sessionId = sessionId,
            dialogId = dialogId
        )
        if (EngineStateMachine.isStandByImmersive()) {
            chatRecord.streamId = EngineStateMachine.streamId()
        }
        block(chatRecord)
        putChatRecordResultLocked(chatRecord, instructionJson)
    }

    suspend fun updateImageResponse(
        dialogId: String,
        requestId: String,
        instructionJson: String?
    ) {
        dbWriteMutex.withLock {
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "ChatHistory", "updateImageResponse:$dialogId,$requestId")
            val queryRecord = chatRepo.getChatRecord(dialogId)
            // Without a stored record nothing is written; this return leaves the whole function,
            // and withLock still releases the mutex.
            if (queryRecord == null) return

            queryRecord.imageId = requestId

            putChatRecordLocked(queryRecord, instructionJson)
        }
    }

    suspend fun updateTextResponse(
        sessionId: String?,
        dialogId: String,
        response: String,
        instructionJson: String?,
        streamId: String?,
    ) {
        dbWriteMutex.withLock {
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "ChatHistory", "updateTextResponse:$sessionId,$dialogId,$streamId")
            val queryRecord = chatRepo.getChatRecord(dialogId)
            // A fresh record replaces the stored one only when none exists, or when the stored
            // streamId is null or empty and differs from the incoming one. Stored "" with incoming
            // "s1" makes a new record; stored null with incoming null updates in place; stored
            // "s1" with incoming "s2" also updates in place.
            val updatedRecord = if (queryRecord == null ||
                (queryRecord.streamId.isNullOrEmpty() && queryRecord.streamId != streamId)
            ) {
                // Built from these four values only, without copying any other field of a stored
                // record.
                ChatRecord(
                    sessionId = sessionId,
                    dialogId = dialogId,
                    response = response,
                    streamId = streamId
                )
            } else {
                queryRecord.response = response
                queryRecord
            }
            putChatRecordLocked(updatedRecord, instructionJson)
        }
    }

    suspend fun updateBottomExplain(
        sessionId: String?,
        dialogId: String,
        bottomExplain: String,
        instructionJson: String?
    ) {
        dbWriteMutex.withLock {
            val queryRecord = chatRepo.getChatRecord(dialogId)
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "ChatHistory", "updateBottomExplain:$sessionId,$dialogId,$bottomExplain")
            // Unlike updateImageResponse, this always writes, creating a record when none is
            // stored.
            val updatedRecord = if (queryRecord != null) {
                queryRecord.bottomExplain = bottomExplain
                queryRecord
            } else {
                ChatRecord(
                    sessionId = sessionId,
                    dialogId = dialogId,
                    bottomExplain = bottomExplain
                )
            }
            putChatRecordLocked(updatedRecord, instructionJson)
        }
    }

    suspend fun updateImageIDToInstruction(
        dialogId: String,
        instruction: Instruction<*>?
    ) {
        dbWriteMutex.withLock {
            val queryRecord = chatRepo.getChatRecord(dialogId)
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "ChatHistory", "updateImageIDToInstruction:$dialogId")
            if (queryRecord == null) {
                return
            }
            ((instruction?.payload) as? Template.ImageQAContent)?.apply {
                setHoldImgIds(arrayListOf(queryRecord.imageId))
            }
            // Taken after the payload change; a null instruction gives null, and the record is
            // then saved without a new list entry.
            val r = instruction?.toString()
            putChatRecordLocked(queryRecord, r)
        }
    }

    // ChatRecord 操作
    suspend fun putChatRecord(record: ChatRecord, instructionJson: String?) {
        // Public entry for callers that built the record themselves; it takes the lock that
        // putChatRecordLocked needs.
        dbWriteMutex.withLock {
            putChatRecordLocked(record, instructionJson)
        }
    }

    /**
     * Changes the record before storing it. Any exception is logged and swallowed, so callers
     * cannot tell that the write failed, and the record keeps its new userId and list entry
     * anyway.
     */
    private suspend fun putChatRecordLocked(record: ChatRecord, instructionJson: String?) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "ChatHistoryDbHelper", "putChatRecord() called $instructionJson")
        try {
            if (record.userId.isEmpty()) record.userId = MiAccountManager.getUserID()
            instructionJson?.let {
                // Nothing is appended when the record has no list, but instructionJson is still
                // passed to the repository.
                record.instructionList?.add(it)
            }
            chatRepo.putChatRecord(record, instructionJson)
        } catch (e: Exception) {
            aiLogE("ChatHistory", "Exception e -> ${e.message}")
        }
    }

    /**
     * Same write as putChatRecord, but a failure is returned to the caller instead of only being
     * logged.
     */
    suspend fun putChatRecordResult(record: ChatRecord, instructionJson: String?): Result<Unit> {
        return dbWriteMutex.withLock {
            putChatRecordResultLocked(record, instructionJson)
        }
    }

    private suspend fun putChatRecordResultLocked(
        record: ChatRecord,
        instructionJson: String?
    ): Result<Unit> {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "ChatHistoryDbHelper", "putChatRecordResult() called $instructionJson")
        // Catches any Throwable from filling, appending or storing and returns it as a failure
        // after logging it.
        return runCatching {
            if (record.userId.isEmpty()) record.userId = MiAccountManager.getUserID()
            instructionJson?.let {
                record.instructionList?.add(it)
            }
            chatRepo.putChatRecord(record, instructionJson)
        }.onFailure { e ->
            aiLogE("ChatHistory", "putChatRecordResult failed: ${e.message}")
        }
    }

    /**
     * Not under dbWriteMutex, so it can run during a write and see the state before or after it;
     * results are limited to the current account's userId.
     */
    suspend fun queryUserRecord(dialogId: String?, pageSize: Long): List<ChatRecord> {
        return withContext(Dispatchers.IO) {
            val userId = MiAccountManager.getUserID()
            chatRepo.queryUserRecords(userId, dialogId, pageSize)
        }
    }

    /**
     * Looks up by dialogId alone, with no userId filter.
     */
    suspend fun queryUserRecord(dialogId: String): ChatRecord? {
        return withContext(Dispatchers.IO) {
            chatRepo.getChatRecord(dialogId)
        }
    }

    suspend fun queryAllStreamRecord(sessionId: String): List<ChatRecord> {
        return withContext(Dispatchers.IO) {
            val userId = MiAccountManager.getUserID()
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "ChatHistory", "queryAllStreamRecord:$sessionId, userId=$userId")
            // Returns at most 100 session records for the current account.
            chatRepo.queryStreamUserRecords(userId, sessionId, null, 100)
        }
    }

    /**
     * A record with a streamId is removed by its own dialogId. Otherwise the stored copy is
     * reloaded, nothing happens when it is missing, and its messageType decides the scope.
     */
    suspend fun removeRecord(record: ChatRecord) {
        dbWriteMutex.withLock {
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "ChatHistory", "removeRecord:dialogId=${record.dialogId}")
            if (!record.streamId.isNullOrEmpty()) {
                removeRecordImplLocked(record)
            } else {
                val existRecord = chatRepo.getChatRecord(dialogId = record.dialogId)
                existRecord ?: return
                // Type 3 deletes every record in the record's session, not just this dialog.
                if (existRecord.messageType == 3) {
                    removeStreamRecordLocked(existRecord)
                } else {
                    removeRecordImplLocked(existRecord)
                }
            }
        }
    }

    /**
     * Deletes rows only; unlike removeRecord(record) it neither removes image files nor widens to
     * the session.
     */
    suspend fun removeRecord(dialogId: String) {
        dbWriteMutex.withLock {
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "ChatHistory", "removeRecord:$dialogId")
            chatRepo.deleteByDialogId(dialogId)
        }
    }

    /**
     * Routes on isSoftDelete as already set on the item; no lock is taken here because each branch
     * takes its own.
     */
    suspend fun deleteItem(item: ChatRecord) {
        if (item.isSoftDelete) {
            softDelete(item)
        } else {
            removeRecord(item)
        }
    }

    /**
     * Saves with a null instruction, so the record's list is not appended and its userId is not
     * filled in.
     */
    suspend fun softDelete(item: ChatRecord) {
        dbWriteMutex.withLock {
            item.apply {
                deletedAt = System.currentTimeMillis()
                isSoftDelete = true
            }
            chatRepo.putChatRecord(item, null)
        }
    }

    private suspend fun removeRecordImplLocked(record: ChatRecord) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "ChatHistory", "removeRecordImpl:dialogId=${record.dialogId}")
        // The row is deleted only when objId is zero or more, while the image file goes whenever
        // imageId is non-empty, even if the row delete is skipped.
        if (record.objId >= 0) {
            chatRepo.deleteByDialogId(record.dialogId)
        }
        record.imageId?.takeIf { it.isNotEmpty() }?.let {
            ImageFileHandler.deleteImage(LibContextHolder.getContext(), it)
        }
    }

    suspend fun removeStreamRecord(sessionId: String) {
        dbWriteMutex.withLock {
            if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "ChatHistory", "removeStreamRecord:$sessionId")
            val userId = MiAccountManager.getUserID()
            // Deletes the session for the current account, whatever userId the stored records
            // hold.
            chatRepo.deleteBySessionId(userId, sessionId)
        }
    }

    private suspend fun removeStreamRecordLocked(record: ChatRecord) {
        if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "ChatHistory", "removeStreamRecord:dialogId=${record.dialogId}")
        // A record without a sessionId deletes nothing.
        val sessionId = record.sessionId ?: return
        // The record's own userId is preferred, with the current account used only when it is
        // empty.
        val userId = record.userId.takeIf { it.isNotEmpty() } ?: MiAccountManager.getUserID()
        chatRepo.deleteBySessionId(userId, sessionId)
    }

    /**
     * Hands the record and its own instruction list to the repository in one call; the result is
     * only logged, and exceptions are logged and swallowed.
     */
    suspend fun processLegacyChatRecord(record: ChatRecord) {
        dbWriteMutex.withLock {
            try {
                if (record.userId.isEmpty()) record.userId = MiAccountManager.getUserID()
                val result = chatRepo.processLegacyChatRecord(record, record.instructionList)
                if (LOG_DEBUG) mLogHooker?.d(TAG_PREFIX + "ChatHistory", "putChatRecord:$record,$result")
            } catch (e: Exception) {
                aiLogE("ChatHistory", "Exception e -> ${e.message}")
            }
        }
    }
}
