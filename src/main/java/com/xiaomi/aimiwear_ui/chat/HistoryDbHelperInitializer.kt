/*
 * Acts as a function object that builds a new ChatHistoryDbHelper on each call.
 */
package com.xiaomi.aimiwear_ui.chat

/** 创建历史记录数据库帮助类 [ChatHistoryDbHelper]，用于 historyDbHelper 的延迟初始化。 */
internal object HistoryDbHelperInitializer : (() -> ChatHistoryDbHelper) {
  override fun invoke(): ChatHistoryDbHelper = ChatHistoryDbHelper()
}
