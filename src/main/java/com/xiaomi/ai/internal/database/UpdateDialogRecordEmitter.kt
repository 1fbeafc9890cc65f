package com.xiaomi.ai.internal.database

// Reports the DialogRecord table as changed after an update.
private object UpdateDialogRecordEmitter : ((String) -> Unit) -> Unit{
  /**
   * Lets listeners of the DialogRecord table refresh after an update.
   */
  override fun invoke(emit: (String) -> Unit) {
  emit.invoke("DialogRecord")
}
}
