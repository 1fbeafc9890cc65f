/*
 * Assembles a DialogRecord from nineteen column values by handing them unchanged and in order to
 * the constructor. Because the match is by position, the parameter order must follow the
 * constructor's. This is also the order in which a cursor mapper reads the columns, so an edit on
 * one side without the other misplaces values.
 */
package com.xiaomi.ai.internal.database


internal object NextPageRecordMapper : Function19<Long, Long, String, Long, Long, String?, String, String, String, Long, String, String?, String?, String?, String?, String?, Long, Long, String, DialogRecord> {
    /**
     * userId_ is an ordinary parameter; it fills the third constructor slot just as userId does in
     * the other record mappers.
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
