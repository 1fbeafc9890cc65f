/*
 * Puts saved records at the head of the history list, waits 260 ms and updates view state, then
 * waits 5 s more and hides loading only if state still reports it.
 */
package com.xiaomi.aimiwear_ui.chat

import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 加载最近 100 条会话记录插入历史列表头部，并设 5s 超时保护：超时后仍在 loading 则强制隐藏。
 */
internal class ChatRecordLoader(private val model: BaseHistoryViewModel) {
  suspend operator fun invoke(scope: CoroutineScope) {
    val recordsFromDb = model.historyDbHelper.queryUserRecord(null, 100)
    // Index 0 keeps entries already in the list after the loaded ones.
    model._history.addAll(0, recordsFromDb)
    if (LOG_DEBUG) {
      val tag = TAG_PREFIX + scope.javaClass.simpleName
      val message = "loadRecordList:，${recordsFromDb.size},${model._history.size}"
      mLogHooker?.d(tag, message)
    }
    delay(260)
    val current = model.mState.value
    model.setState(current.copy(current.isLoading, 1))
    delay(5000)
    // State is read again after the wait, so loading that was cleared earlier skips the forced
    // hide.
    if (model.mState.value.isLoading) {
      scope.aiLogW("WebView 加载超时，强制关闭 loading")
      model.hideLoading()
    }
  }
}
