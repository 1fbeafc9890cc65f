/*
 * Reads and writes dialog records and their instruction rows through db.dialogRecordQueries, and
 * turns the rows into ChatRecord objects. Paged reads start in queryUserRecords or
 * queryStreamUserRecords. These call fetchMainRecords or fetchStreamRecords, which pick one of
 * eight private queries depending on whether a cursor is given and whether the legacy variant is
 * wanted; every one of those queries reverses its result. A short page is topped up from the
 * legacy query, then the instructions for all of the page's dialogIds are fetched in one batch and
 * attached by toChatRecord. Writes run in a database transaction so the existence check and the
 * update or insert after it commit together, and the lookup, delete, write and paging methods
 * switch to Dispatchers.IO.
 */
package com.xiaomi.ai.internal.database

import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.tools.SensitiveLogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps no state besides db, so the paging position lives only in the cursor or dialogId that the
 * caller passes back.
 */
class ChatRepository(private val db: MiWearDatabase) {

    /**
     * A null cursorObjId means the first page; otherwise it is the objId the next page continues
     * from. Example: cursorObjId = 42 with legacyFallback = false runs queryNextPage(userId, 42,
     * pageSize).
     */
    suspend fun fetchMainRecords(
        cursorObjId: Long?,
        pageSize: Long,
        userId: String,
        legacyFallback: Boolean
    ): List<DialogRecord> {
        // The combined null-and-legacy case must come before the plain null case, or a legacy
        // first page would never be chosen.
        return when {
            cursorObjId == null && legacyFallback -> queryFirstPageLegacy(pageSize)
            cursorObjId == null -> queryFirstPage(userId, pageSize)
            legacyFallback -> queryNextPageLegacy(cursorObjId, pageSize)
            else -> queryNextPage(userId, cursorObjId, pageSize)
        }
    }

    /**
     * Same selection as fetchMainRecords, scoped to one sessionId. The stream queries drop rows
     * without a streamId after the SQL limit, so a page can hold fewer than pageSize rows even
     * when more rows exist.
     */
    suspend fun fetchStreamRecords(
        sessionId: String,
        cursorObjId: Long?,
        pageSize: Long,
        userId: String,
        legacyFallback: Boolean
    ): List<DialogRecord> {
        return when {
            cursorObjId == null && legacyFallback -> queryStreamFirstPageLegacy(sessionId, pageSize)
            cursorObjId == null -> queryStreamFirstPage(userId, sessionId, pageSize)
            legacyFallback -> queryStreamNextPageLegacy(sessionId, cursorObjId, pageSize)
            else -> queryStreamNextPage(userId, sessionId, cursorObjId, pageSize)
        }
    }

    /**
     * Returns null when no row has this dialogId.
     */
    suspend fun getRecordByDialogId(dialogId: String): DialogRecord? = withContext(Dispatchers.IO) {
        db.dialogRecordQueries.getRecordByDialogId(dialogId).executeAsOneOrNull()
    }
    /**
     * Reversed after the query; callers re-sort by id only when they add legacy rows.
     */
    private suspend fun queryFirstPage(userId: String, pageSize: Long): List<DialogRecord> =
        db.dialogRecordQueries.queryFirstPage(userId, pageSize).executeAsList().reversed()

    private suspend fun queryFirstPageLegacy(pageSize: Long): List<DialogRecord> =
        db.dialogRecordQueries.queryFirstPageLegacy(pageSize).executeAsList().reversed()

    /**
     * Runs on the caller's dispatcher; the paging methods call it from inside their own IO
     * context.
     */
    suspend fun queryInstructionsByDialogIds(dialogIds: List<String>): List<InstructionItem> =
        db.dialogRecordQueries.queryInstructionsByDialogIds(dialogIds).executeAsList()

    private suspend fun queryNextPage(userId: String, lastId: Long, pageSize: Long): List<DialogRecord> =
        db.dialogRecordQueries.queryNextPage(userId, lastId, pageSize).executeAsList().reversed()

    private suspend fun queryNextPageLegacy(lastId: Long, pageSize: Long): List<DialogRecord> =
        db.dialogRecordQueries.queryNextPageLegacy(lastId, pageSize).executeAsList().reversed()

    /**
     * The generated query takes sessionId before userId, the reverse of this method's parameter
     * order.
     */
    private suspend fun queryStreamFirstPage(userId: String, sessionId: String, pageSize: Long): List<DialogRecord> =
        db.dialogRecordQueries.queryStreamFirstPage(sessionId, userId, pageSize).executeAsList()
            .filter { it.streamId != null }.reversed()

    private suspend fun queryStreamFirstPageLegacy(sessionId: String, pageSize: Long): List<DialogRecord> =
        db.dialogRecordQueries.queryStreamFirstPageLegacy(sessionId, pageSize).executeAsList()
            .filter { it.streamId != null }.reversed()

    private suspend fun queryStreamNextPage(userId: String, sessionId: String, lastId: Long, pageSize: Long): List<DialogRecord> =
        db.dialogRecordQueries.queryStreamNextPage(sessionId, userId, lastId, pageSize).executeAsList()
            .filter { it.streamId != null }.reversed()

    private suspend fun queryStreamNextPageLegacy(sessionId: String, lastId: Long, pageSize: Long): List<DialogRecord> =
        db.dialogRecordQueries.queryStreamNextPageLegacy(sessionId, lastId, pageSize).executeAsList()
            .filter { it.streamId != null }.reversed()

    /**
     * Member extension, so it can be called only inside ChatRepository or in its scope. Null
     * userId, query, response and bottomExplain become empty strings, any non-zero isSoftDelete
     * becomes true, messageType is narrowed with toInt, and a null instructionList stays null.
     */
    fun com.xiaomi.ai.internal.database.DialogRecord.toChatRecord(instructionList: List<String>? = null): ChatRecord {
        // this@ChatRepository is needed because this here is the DialogRecord. A null list is
        // still logged, as its string form passed through SensitiveLogUtils.encrypt.
        this@ChatRepository.aiLogE("toChatRecord ${SensitiveLogUtils.encrypt(instructionList.toString())}")
        return ChatRecord(
            objId = this.objId,
            userId = this.userId ?: "",
            deviceId = this.deviceId,
            messageType = this.messageType.toInt(),
            sessionId = this.sessionId,
            dialogId = this.dialogId,
            query = this.query ?: "",
            response = this.response ?: "",
            timestamp = this.timestamp,
            bottomExplain = this.bottomExplain ?: "",
            imageId = this.imageId,
            streamId = this.streamId,
            title = this.title,
            description = this.description,
            iconUrl = this.iconUrl,
            isSoftDelete = this.isSoftDelete != 0L,
            deletedAt = this.deletedAt,
            instructionList = instructionList?.toMutableList()
        )
    }

    suspend fun deleteByDialogId(dialogId: String): Unit = withContext(Dispatchers.IO) {
        db.dialogRecordQueries.deleteByDialogId(dialogId)
    }

    /**
     * The query takes sessionId first and userId second, the opposite of this method's parameters.
     */
    suspend fun deleteBySessionId(userId: String, sessionId: String): Unit = withContext(Dispatchers.IO) {
        db.dialogRecordQueries.deleteBySessionId(sessionId, userId)
    }

    /**
     * Gives null when the dialog is missing. When it exists but has no instructions,
     * instructionList is an empty list, not null.
     */
    suspend fun getChatRecord(dialogId: String): ChatRecord? = withContext(Dispatchers.IO) {
        val record = getRecordByDialogId(dialogId) ?: return@withContext null
        val instructions = queryInstructionsByDialogIds(listOf(dialogId))
            .map { it.instructionStr }
        record.toChatRecord(instructions)
    }

    /**
     * On an existing row, only streamId, query and response can change; messageType is kept and
     * the other fields of chatRecord are ignored. Every instruction in the list is added in both
     * branches, and nothing here removes earlier instruction rows.
     */
    suspend fun processLegacyChatRecord(
        chatRecord: ChatRecord,
        instructionJsonList: List<String>?,
    ): Unit = withContext(Dispatchers.IO) {
        // One transaction makes the lookup and the write commit together, and an exception in any
        // insert rolls back the whole record.
        db.transaction {
            val existing = db.dialogRecordQueries.getRecordByDialogId(chatRecord.dialogId).executeAsOneOrNull()
            if (existing != null) {
                // An existing streamId wins. Example: stored null and incoming "s1" gives "s1";
                // stored "s0" stays "s0".
                db.dialogRecordQueries.updateDialogRecord(
                    existing.streamId ?: chatRecord.streamId,
                    existing.messageType,
                    chatRecord.query,
                    chatRecord.response,
                    chatRecord.dialogId
                )
                instructionJsonList?.forEach { instruction ->
                    db.dialogRecordQueries.insertInstructionItem(chatRecord.dialogId, instruction)
                }
            } else {
                db.dialogRecordQueries.insertDialogRecord(
                    objId = chatRecord.objId,
                    userId = chatRecord.userId,
                    deviceId = chatRecord.deviceId,
                    messageType = chatRecord.messageType.toLong(),
                    sessionId = chatRecord.sessionId,
                    dialogId = chatRecord.dialogId,
                    query = chatRecord.query,
                    response = chatRecord.response,
                    timestamp = chatRecord.timestamp,
                    bottomExplain = chatRecord.bottomExplain,
                    imageId = chatRecord.imageId,
                    streamId = chatRecord.streamId,
                    title = chatRecord.title,
                    description = chatRecord.description,
                    iconUrl = chatRecord.iconUrl,
                    isSoftDelete = if (chatRecord.isSoftDelete) 1L else 0L,
                    deletedAt = chatRecord.deletedAt,
                )
                instructionJsonList?.forEach { instruction ->
                    db.dialogRecordQueries.insertInstructionItem(chatRecord.dialogId, instruction)
                }
            }
        }
    }

    /**
     * Unlike processLegacyChatRecord, this takes at most one instruction and adds it after either
     * branch.
     */
    suspend fun putChatRecord(
        chatRecord: ChatRecord,
        instructionJson: String?,
    ): Unit = withContext(Dispatchers.IO) {
        db.transaction {
            val existing = db.dialogRecordQueries.getRecordByDialogId(chatRecord.dialogId).executeAsOneOrNull()
            if (existing != null) {
                db.dialogRecordQueries.updateDialogRecord(
                    existing.streamId ?: chatRecord.streamId,
                    existing.messageType,
                    chatRecord.query,
                    chatRecord.response,
                    chatRecord.dialogId
                )
            } else {
                db.dialogRecordQueries.insertDialogRecord(
                    objId = chatRecord.objId,
                    userId = chatRecord.userId,
                    deviceId = chatRecord.deviceId,
                    messageType = chatRecord.messageType.toLong(),
                    sessionId = chatRecord.sessionId,
                    dialogId = chatRecord.dialogId,
                    query = chatRecord.query,
                    response = chatRecord.response,
                    timestamp = chatRecord.timestamp,
                    bottomExplain = chatRecord.bottomExplain,
                    imageId = chatRecord.imageId,
                    streamId = chatRecord.streamId,
                    title = chatRecord.title,
                    description = chatRecord.description,
                    iconUrl = chatRecord.iconUrl,
                    isSoftDelete = if (chatRecord.isSoftDelete) 1L else 0L,
                    deletedAt = chatRecord.deletedAt,
                )
            }
            // Runs inside the same transaction whether the row was updated or inserted; a null
            // instructionJson adds nothing.
            instructionJson?.let { instruction ->
                db.dialogRecordQueries.insertInstructionItem(chatRecord.dialogId, instruction)
            }
        }
    }

    /**
     * lastDialogId is turned into the objId cursor. The page is topped up with legacy rows only
     * when userId is non-empty.
     */
    suspend fun queryStreamUserRecords(
        userId: String,
        sessionId: String,
        lastDialogId: String?,
        pageSize: Long
    ): List<ChatRecord> = withContext(Dispatchers.IO) {
        var lastId = lastDialogId?.let { getRecordByDialogId(it)?.objId }
        // Without this return, an unknown lastDialogId would give a null cursor and restart at the
        // first page, repeating records.
        if (lastDialogId != null && lastId == null) {
            return@withContext emptyList()
        }

        // The primary query always uses the per-user variant; legacy rows come only from the
        // top-up below.
        val legacyFallback = false
        var records = fetchStreamRecords(sessionId, lastId, pageSize, userId, legacyFallback)

        // Fill a short page with legacy records that are not already in it
        if (records.size < pageSize && !userId.isEmpty()) {
            // Always positive here because records.size is below pageSize.
            val remaining = pageSize - records.size
            // The legacy query asks for a full pageSize, not just the shortfall, because some of
            // its rows may share a dialogId with rows already on the page and get filtered out.
            // Example: 20 requested, 14 found, so remaining is 6; up to 20 legacy rows are
            // fetched, duplicates are dropped and the newest 6 are kept.
            val legacyRecords = fetchStreamRecords(sessionId, lastId, pageSize, "", true)
            // Legacy rows whose dialogId is already on the page are dropped before counting.
            val idSet = records.map { it.dialogId }.toSet()
            // When fewer than remaining rows survive the filter, all of them are kept.
            val supplement = legacyRecords.asSequence()
                .filter { it.dialogId !in idSet }
                .toList()
                .takeLast(remaining.toInt())
            // The merged page is sorted ascending by id. A full primary page skips this branch and
            // keeps the reversed query order.
            records = (records + supplement).sortedBy { it.id }
        }

        // Stops before querying instructions with an empty id list.
        if (records.isEmpty()) return@withContext emptyList()

        // A dialog with no instruction rows has no key, so the lookup below passes null and its
        // instructionList stays null.
        val instructionMap = queryInstructionsByDialogIds(records.map { it.dialogId })
            .groupBy { it.dialog_id }
            .mapValues { it.value.map { inst -> inst.instructionStr } }

        records.map { it.toChatRecord(instructionMap[it.dialogId]) }
    }

    /**
     * Same flow as queryStreamUserRecords across all of the user's sessions, without the streamId
     * filter.
     */
    suspend fun queryUserRecords(
        userId: String,
        lastDialogId: String?,
        pageSize: Long
    ): List<ChatRecord> = withContext(Dispatchers.IO) {
        var lastId = lastDialogId?.let { getRecordByDialogId(it)?.objId }

        // An unresolved cursor ends paging instead of restarting at the first page.
        if (lastDialogId != null && lastId == null) {
            return@withContext emptyList()
        }

        val legacyFallback = false
        // The per-user query runs even when userId is empty; only the legacy top-up is skipped
        // then.
        var records = fetchMainRecords(lastId, pageSize, userId, legacyFallback)

        // Fill a short page with legacy records that are not already in it
        if (records.size < pageSize && !userId.isEmpty()) {
            // Positive because the page came back short.
            val remaining = pageSize - records.size
            // The legacy query asks for a full pageSize, not just the shortfall, because some of
            // its rows may share a dialogId with rows already on the page and get filtered out.
            // Example: 20 requested, 14 found, so remaining is 6; up to 20 legacy rows are
            // fetched, duplicates are dropped and the newest 6 are kept.
            val legacyRecords = fetchMainRecords(lastId, pageSize, "", true)
            val idSet = records.map { it.dialogId }.toSet()
            // Keeps only legacy rows whose dialogId is not on the page, then at most remaining of
            // them.
            val supplement = legacyRecords.asSequence()
                .filter { it.dialogId !in idSet }
                .toList()
                .takeLast(remaining.toInt())
            // Sorting by id puts primary and legacy rows into a single order.
            records = (records + supplement).sortedBy { it.id }
        }

        if (records.isEmpty()) return@withContext emptyList()

        // One batch query for the whole page, grouped by dialog_id.
        val instructionMap = queryInstructionsByDialogIds(records.map { it.dialogId })
            .groupBy { it.dialog_id }
            .mapValues { it.value.map { inst -> inst.instructionStr } }

        // Each record gets its own instruction strings, or null when it has none.
        records.map { it.toChatRecord(instructionMap[it.dialogId]) }
    }
}
