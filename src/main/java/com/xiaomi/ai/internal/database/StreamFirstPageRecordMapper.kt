/*
 * Produces a DialogRecord from nineteen row values by forwarding them one-to-one and in order to
 * the constructor, with no validation or transformation. Since the values are matched by position,
 * two swapped values of the same type, such as startTime and endTime, would still compile but end
 * up in each other's fields.
 */
package com.xiaomi.ai.internal.database


internal object StreamFirstPageRecordMapper : Function19<Long, Long, String, Long, Long, String?, String, String, String, Long, String, String?, String?, String?, String?, String?, Long, Long, String, DialogRecord> {
    /**
     * userId_ is passed as the third constructor argument, in the same place userId takes in the
     * other record mappers.
     */
    override fun invoke(
        id: Long,
        seq: Long,
        userId_: String,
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
            userId_,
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
