/*
 * Builds an InstructionItem from an id, a dialog id and an instruction string, passed through in
 * that order.
 */
package com.xiaomi.ai.internal.database

internal object InstructionItemMapper : (Long, String, String) -> InstructionItem {
  override fun invoke(
    id: Long,
    dialog_id: String,
    instructionStr: String,
  ): InstructionItem = InstructionItem(
    id,
    dialog_id,
    instructionStr,
  )
}
