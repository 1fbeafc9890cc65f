/*
 * Supplies the stock conversion for previous-page rows. It forwards the nineteen column values
 * unchanged and positionally into a QueryStreamPrevPage, not a DialogRecord, so the result has its
 * own shape.
 */
package com.xiaomi.ai.internal.database

// Default mapper that builds a QueryStreamPrevPage from the previous-page columns.
private object QueryStreamPrevPageRecordMapper : (
    Long,
    Long,
    String,
    Long,
    Long,
    String?,
    String,
    String,
    String,
    Long,
    String,
    String?,
    String,
    String?,
    String?,
    String?,
    Long,
    Long,
    String
) -> QueryStreamPrevPage {
  /**
   * Here streamId is non-null while card_type, extra_card and extra_json may be null. No image_url
   * is received, unlike the next-page mappers.
   */
  override fun invoke(
    id: Long,
    hashCode: Long,
    userId: String,
    sequence: Long,
    group_sequence: Long,
    extra: String?,
    dialogId: String,
    query: String,
    response: String,
    timestamp: Long,
    bottomExplain: String,
    card_json: String?,
    streamId: String,
    card_type: String?,
    extra_card: String?,
    extra_json: String?,
    start_time: Long,
    end_time: Long,
    createdAt: String
  ): QueryStreamPrevPage = QueryStreamPrevPage(
    id,
    hashCode,
    userId,
    sequence,
    group_sequence,
    extra,
    dialogId,
    query,
    response,
    timestamp,
    bottomExplain,
    card_json,
    streamId,
    card_type,
    extra_card,
    extra_json,
    start_time,
    end_time,
    createdAt
  )
}
