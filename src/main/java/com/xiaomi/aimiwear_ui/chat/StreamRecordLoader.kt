/*
 * Appends the records returned for one session to the end of the history list, logs the new size
 * in debug builds, then suspends for 260 ms.
 */
package com.xiaomi.aimiwear_ui.chat

import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 按 sessionId 加载流式会话记录追加到历史列表，然后延迟 260ms。
 */
internal class StreamRecordLoader(
  private val model: BaseHistoryViewModel,
  private val sessionId: String,
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    val history = model._history
    val recordsFromDb = model.historyDbHelper.queryAllStreamRecord(sessionId)
    // addAll without an index appends, keeping earlier entries in front.
    history.addAll(recordsFromDb)
    if (LOG_DEBUG) {
      val tag = TAG_PREFIX + scope.javaClass.simpleName
      val message = "loadStreamRecord:${sessionId}，${model._history.size}"
      mLogHooker?.d(tag, message)
    }
    delay(260)
  }
}
