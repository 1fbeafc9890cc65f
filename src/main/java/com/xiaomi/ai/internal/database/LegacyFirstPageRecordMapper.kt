/*
 * A stateless builder for the legacy first-page read that forwards its 19 arguments, unchanged and
 * in order, to the DialogRecord constructor.
 */
package com.xiaomi.ai.internal.database

internal object LegacyFirstPageRecordMapper : (Long, Long, String, Long, Long, String?, String, String, String, Long, String, String?, String?, String?, String?, String?, Long, Long, String) -> DialogRecord {
  /**
   * The order is positional and must stay in step with the cursor's column order; reordering two
   * Long or two String parameters would compile but put values in the wrong fields.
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
