/*
 * Creates a DialogRecord from nineteen row values by passing each one unchanged, in order, to the
 * constructor, without checks or conversion. Matching is purely positional. Any change to the
 * parameter order here, in the constructor, or in the cursor mapper's column order must be made in
 * all three places.
 */
package com.xiaomi.ai.internal.database


internal object StreamFirstPageLegacyRecordMapper : Function19<Long, Long, String, Long, Long, String?, String, String, String, Long, String, String?, String?, String?, String?, String?, Long, Long, String, DialogRecord> {
    /**
     * tag and ext1 to ext5 may be null and are stored as given. All other parameters are non-null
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
