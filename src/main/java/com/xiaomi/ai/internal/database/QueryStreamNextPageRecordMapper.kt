/*
 * Supplies the stock row-to-object conversion for the next-page query. It takes the nineteen
 * values the cursor mapper read and forwards them positionally to the DialogRecord constructor, in
 * the order received.
 */
package com.xiaomi.ai.internal.database

// Default mapper that builds a DialogRecord from the next-page columns.
private object QueryStreamNextPageRecordMapper : (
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
   * Values are passed through without conversion, and nullable ones stay null. The thirteenth and
   * fourteenth arguments are card_type and extra_card, while the legacy mapper sends extra_card
   * and stream_id there.
   */
  override fun invoke(
    id: Long,
    hashCode: Long,
    userId_: String,
    sequence: Long,
    group_sequence: Long,
    extra: String?,
    dialogId: String,
    query: String,
    response: String,
    timestamp: Long,
    bottomExplain: String,
    card_json: String?,
    card_type: String?,
    extra_card: String?,
    extra_json: String?,
    image_url: String?,
    start_time: Long,
    end_time: Long,
    createdAt: String
  ): DialogRecord = DialogRecord(
    id,
    hashCode,
    userId_,
    sequence,
    group_sequence,
    extra,
    dialogId,
    query,
    response,
    timestamp,
    bottomExplain,
    card_json,
    card_type,
    extra_card,
    extra_json,
    image_url,
    start_time,
    end_time,
    createdAt
  )
}
