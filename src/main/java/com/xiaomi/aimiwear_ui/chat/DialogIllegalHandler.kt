/*
 * Looks up the record for a dialog reported as illegal and asks the view model to remove it, and a
 * null dialogId returns before any query.
 */
package com.xiaomi.aimiwear_ui.chat

import com.xiaomi.ai.internal.database.ChatRecord
import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

import kotlinx.coroutines.CoroutineScope

/**
 * 收到 dialogIllegal 时查询对应 [ChatRecord] 并发送 [ChatHistoryEvent.Remove]。
 */
internal class DialogIllegalHandler(
  private val dialogId: String?,
  private val model: BaseHistoryViewModel,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    val did = dialogId ?: return
    val record = model.historyDbHelper.queryUserRecord(did)
    if (LOG_DEBUG) {
      val tag = TAG_PREFIX + scope.javaClass.simpleName
      val message = "onDialogIllegal:record dialogId=$did"
      mLogHooker?.d(tag, message)
    }
    // The second argument is false here, and the query result is passed on as returned.
    model.sendEvent(ChatHistoryEvent.Remove(record, false))
  }
}
