/*
 * Deletes the stored user record of a dialog that has been flagged illegal, looking the record up
 * by dialog id first.
 */
package com.xiaomi.aimiwear_ui.service

import com.xiaomi.aimiwear.sdk.base.log.LOG_DEBUG
import com.xiaomi.aimiwear.sdk.base.log.TAG_PREFIX
import com.xiaomi.aimiwear.sdk.base.log.mLogHooker
import kotlinx.coroutines.CoroutineScope

internal class DialogIllegalHandler(
    private val dialogId: String?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Without a dialog id there is nothing to look up, so the handler returns early.
        val dialogId = this.dialogId ?: return
        val chatHistoryDbHelper = MiLiteComponent.chatHistoryDbHelper
        val userRecord = chatHistoryDbHelper.queryUserRecord(dialogId)
        if (LOG_DEBUG) {
            mLogHooker?.d(TAG_PREFIX + "MiLiteComponent", "onDialogIllegal:record $userRecord")
        }
        // If no record is found, nothing is deleted.
        userRecord?.let { MiLiteComponent.chatHistoryDbHelper.deleteItem(it) }
    }
}
