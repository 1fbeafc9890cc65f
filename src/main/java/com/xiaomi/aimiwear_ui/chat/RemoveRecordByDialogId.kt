/*
 * Deletes the history record that matches a dialog id: it looks the record up through the view
 * model's history database helper, then deletes that one record. A null id ends the call at once,
 * and a lookup that returns null ends it after a warning log. Exceptions thrown by the lookup or
 * the delete are caught and logged, not rethrown, and the scope is used only to tag the log lines.
 */
package com.xiaomi.aimiwear_ui.chat

import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.aiLogE
import com.xiaomi.aimiwear.sdk.base.log.aiLogW
import com.xiaomi.aimiwear.sdk.base.log.aiLogi
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import kotlinx.coroutines.CoroutineScope

/**
 * 根据dialogId移除指定的聊天记录
 * 此函数用于删除数据库中与dialogId相关的聊天记录
 * @param scop 协程作用域，用于日志输出
 * @param viewmodel 基础视图模型，提供对历史记录数据库的访问
 * @param dialogId 要删除的聊天记录的ID
 */
suspend fun removeRecordByDialogId(
    scop: CoroutineScope,
    viewmodel: BaseHistoryViewModel,
    dialogId: String?
) {
    try {
        // 检查dialogId是否为空，为空则直接返回
        if (dialogId == null) {
            return
        }
        // 通过dialogId查询数据库中的聊天记录
        val record = viewmodel.historyDbHelper.queryUserRecord(dialogId)
        // This debug trace writes through the hook with TAG_PREFIX plus the scope's simple class
        // name, and it runs before the null check below, whatever the lookup returned.
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + scop.javaClass.simpleName, "removeRecord: found record for dialogId $dialogId")
        }
        // 如果没有找到记录，记录警告日志并返回
        if (record == null) {
            scop.aiLogW("removeRecord: no records found for dialogId $dialogId")
            return
        }
        // 删除找到的聊天记录
        viewmodel.historyDbHelper.deleteItem(record)
        scop.aiLogi("removeRecord: deleted record for dialogId $dialogId")
    } catch (e: Exception) {
        // 捕获并记录删除过程中的异常
        scop.aiLogE("removeRecord: failed to delete records for dialogId $dialogId", e)
    }
}
