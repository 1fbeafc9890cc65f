/*
 * Maps nineteen row values onto a DialogRecord by forwarding every argument, untouched and in
 * order, to the constructor. There is no validation or conversion here. Because the arguments are
 * positional, reordering either this list or the constructor's parameters silently mixes up fields
 * of the same type, such as dialogId and query.
 */
package com.xiaomi.ai.internal.database


internal object PrevPageRecordMapper : Function19<Long, Long, String, Long, Long, String?, String, String, String, Long, String, String?, String?, String?, String?, String?, Long, Long, String, DialogRecord> {
    /**
     * Null values for tag or ext1 to ext5 pass straight through. The other parameters are non-null
     * by type.
     */
    override fun invoke(
        id: Long,
        seq: Long,
        userId: String,
        startTime: Long,
        endTime: Long,
        tag: String?,
        dialogId: String,
        query: String,
        response: String,
        position: Long,
        bottomExplain: String,
        ext1: String?,
        ext2: String?,
        ext3: String?,
        ext4: String?,
        ext5: String?,
        updatedAt: Long,
        version: Long,
        createdAt: String,
    ): DialogRecord {
        return DialogRecord(
            id,
            seq,
            userId,
            startTime,
            endTime,
            tag,
            dialogId,
            query,
            response,
            position,
            bottomExplain,
            ext1,
            ext2,
            ext3,
            ext4,
            ext5,
            updatedAt,
            version,
            createdAt,
        )
    }
}
