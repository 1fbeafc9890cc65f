/*
 * Builds a DialogRecord from nineteen column values by passing each argument straight to the
 * constructor, with no conversion or checks. The arguments are positional, so their order must
 * match the constructor's parameter order. Swapping two values of the same type, such as query and
 * response, would still compile but would store each value in the wrong field.
 */
package com.xiaomi.ai.internal.database


internal object NextPageLegacyRecordMapper : Function19<Long, Long, String, Long, Long, String?, String, String, String, Long, String, String?, String?, String?, String?, String?, Long, Long, String, DialogRecord> {
    /**
     * The nullable parameters (tag and ext1 to ext5) reach the record unchanged, including as
     * null.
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
