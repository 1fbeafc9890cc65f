/*
 * Removes a dialog's record from the history: it returns at once on a null dialogId, otherwise it
 * queries the record and sends a Remove event, or logs a warning when nothing is found.
 */
package com.xiaomi.aimiwear_ui.chat

import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

import kotlinx.coroutines.CoroutineScope

/**
 * 查询指定 dialogId 的记录并发送删除事件；未找到时打警告日志。
 */
internal class RecordRemover(
  private val dialogId: String?,
  private val model: BaseHistoryViewModel,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    val did = dialogId ?: return
    if (LOG_DEBUG) {
      val tag = TAG_PREFIX + scope.javaClass.simpleName
      val message = "removeRecord:records $did"
      mLogHooker?.d(tag, message)
    }
    val record = model.historyDbHelper.queryUserRecord(did)
    // Only a found record produces an event, so a missing one changes no list state here.
    if (record != null) {
      model.sendEvent(ChatHistoryEvent.Remove(record))
    } else {
      scope.aiLogW("No record found for dialogId: $did")
    }
  }
}
