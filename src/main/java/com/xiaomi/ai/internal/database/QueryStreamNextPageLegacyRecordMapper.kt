/*
 * Supplies the stock row-to-object conversion for the legacy next-page query. It receives the
 * nineteen column values from the cursor mapper and forwards them positionally to the DialogRecord
 * constructor, unchanged and in the order received.
 */
package com.xiaomi.ai.internal.database

// Default mapper that builds a DialogRecord from the legacy next-page columns.
private object QueryStreamNextPageLegacyRecordMapper : (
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
    String?,
    String?,
    String?,
    String?,
    Long,
    Long,
    String
) -> DialogRecord {
  /**
   * Nothing is converted or checked, and nullable values stay null. The thirteenth and fourteenth
   * arguments carry extra_card and stream_id, where the non-legacy mapper sends card_type and
   * extra_card.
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
    extra_card: String?,
    stream_id: String?,
    extra_json: String?,
    image_url: String?,
    start_time: Long,
    end_time: Long,
    createdAt: String
  ): DialogRecord = DialogRecord(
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
    extra_card,
    stream_id,
    extra_json,
    image_url,
    start_time,
    end_time,
    createdAt
  )
}
