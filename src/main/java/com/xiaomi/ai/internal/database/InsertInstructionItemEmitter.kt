package com.xiaomi.ai.internal.database

// Reports the table touched by the insert so its listeners get notified
internal object InsertInstructionItemEmitter : Function1<(String) -> Unit, Unit> {
  /**
   * The name must match the table's listener key exactly, or observers are not notified.
   */
  override fun invoke(emit: (String) -> Unit) {
    emit("InstructionItem")
  }
}
