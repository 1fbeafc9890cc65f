/*
 * Builds one intent for each page and sends them all through a shared start step that adapts the
 * flags to the kind of context.
 */
package com.xiaomi.ai.aimiwearsdk.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.xiaomi.aimiwear_ui.chat.ChatHistoryActivity
import com.xiaomi.aimiwear_ui.memory.MemoryActivity

/**
 * Opens the assistant's own pages (chat history, memory records, settings list) for the host app.
 */
object HomePageHelper {
    /**
     * setClassName resolves this class inside the given context's own package.
     */
    private const val SETTINGS_LIST = "com.xiaomi.aimiwear_ui.LaunchPageActivity"

    fun openChatHistory(context: Context) {
        start(context, Intent(context, ChatHistoryActivity::class.java))
    }

    fun openMemoryRecords(context: Context) {
        start(
            context,
            Intent(context, MemoryActivity::class.java).putExtra(MemoryActivity.EXTRA_ENTRY_PAGE, MemoryActivity.ENTRY_LIST)
        )
    }

    fun startSettingsList(context: Context) {
        start(context, Intent().setClassName(context, SETTINGS_LIST))
    }

    private fun start(context: Context, intent: Intent) {
        // A non-Activity context has no task to join, so NEW_TASK is added; when started from an
        // Activity, the page opens in that Activity's task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
