package com.xiaomi.ai.internal.database

// Reports the table touched by the insert so its listeners get notified
internal object InsertDialogRecordEmitter : Function1<(String) -> Unit, Unit> {
  /**
   * The table name must match the listener key exactly, or observers are not refreshed.
   */
  override fun invoke(emit: (String) -> Unit) {
    emit("DialogRecord")
  }
}
