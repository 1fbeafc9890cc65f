/*
 * A stateless builder for reading a record by dialog id that forwards its 19 arguments, unchanged
 * and in order, to the DialogRecord constructor.
 */
package com.xiaomi.ai.internal.database

internal object RecordByDialogIdMapper : (Long, Long, String, Long, Long, String?, String, String, String, Long, String, String?, String?, String?, String?, String?, Long, Long, String) -> DialogRecord {
  /**
   * Parameters are matched by position, not name, so their order must follow the cursor's column
   * order; swapping two with the same type would compile but mislabel the fields.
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
