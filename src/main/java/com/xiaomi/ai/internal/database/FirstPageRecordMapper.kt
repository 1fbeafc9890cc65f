/*
 * Supplies the builder that a cursor mapper needs: a stateless function that passes its 19
 * arguments straight into the DialogRecord constructor, in the same order.
 */
package com.xiaomi.ai.internal.database

internal object FirstPageRecordMapper : (Long, Long, String, Long, Long, String?, String, String, String, Long, String, String?, String?, String?, String?, String?, Long, Long, String) -> DialogRecord {
  /**
   * Arguments are positional, so swapping two of the same type would still compile but fill the
   * wrong fields; deviceId comes before userId here, matching the cursor's column 1 Long and
   * column 2 String.
   */
  override fun invoke(
    objId: Long,
    deviceId: Long,
    userId: String,
    messageType: Long,
    timestamp: Long,
    sessionId: String?,
    dialogId: String,
    query: String,
    response: String,
    replyTime: Long,
    bottomExplain: String,
    imageId: String?,
    streamId: String?,
    title: String?,
    description: String?,
    iconUrl: String?,
    isSoftDelete: Long,
    deletedAt: Long,
    createdAt: String,
  ): DialogRecord = DialogRecord(
    objId,
    deviceId,
    userId,
    messageType,
    timestamp,
    sessionId,
    dialogId,
    query,
    response,
    replyTime,
    bottomExplain,
    imageId,
    streamId,
    title,
    description,
    iconUrl,
    isSoftDelete,
    deletedAt,
    createdAt,
  )
}
