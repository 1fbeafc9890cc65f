/*
 * Handles a memory notification click without showing any UI. onCreate reads the intent, forwards
 * a memory notification to MemoryActivity on the "detail" entry page with its URL, and finishes at
 * once. Intents without the is_memory_notification flag are only logged.
 */
package com.xiaomi.aimiwear_ui.memory

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.xiaomi.aimiwear.sdk.base.log.aiLogD
import com.xiaomi.aimiwear.sdk.base.log.aiLogW

/**
 * 处理记忆通知点击的代理Activity
 * 作为中转Activity，接收通知点击事件，然后跳转到主要的MemoryActivity
 */
class NotificationProxyActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_IS_MEMORY_NOTIFICATION = "is_memory_notification"
        const val EXTRA_MEMORY_URL = "memory_url"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 直接处理Intent，不设置内容视图，避免任何UI显示
        handleIntent(intent)
        // 立即finish，不显示任何Activity界面
        finish()
    }

    /**
     * A null intent or a missing memory flag ends with a warning log, and no activity is started.
     */
    private fun handleIntent(intent: Intent?) {
        if (intent == null) {
            aiLogW(this, "NotificationProxyActivity", "intent is null")
            return
        }

        // The intent data is tried first, then the memory_url extra, with an empty string as the
        // fallback, so url is never null here.
        val url = intent.data?.toString() ?: intent.getStringExtra(EXTRA_MEMORY_URL) ?: ""
        aiLogD("NotificationProxyActivity", "handling memory notification, url=$url")

        // 检查是否是记忆通知
        val isMemoryNotification = intent.getBooleanExtra(EXTRA_IS_MEMORY_NOTIFICATION, false)

        if (isMemoryNotification) {
            handleMemoryNotificationIntent(url)
        } else {
            aiLogW(this, "NotificationProxyActivity", "not a memory notification")
        }
    }

    private fun handleMemoryNotificationIntent(url: String?) {
        // 启动MemoryActivity展示记忆页面
        val newIntent = Intent(this, MemoryActivity::class.java).apply {
            putExtra("entry_page", "detail")
            putExtra("url", url)
            // NEW_TASK lets the launch stand on its own while this activity finishes. CLEAR_TOP
            // closes any activities above an existing MemoryActivity in its task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivity(newIntent)

        aiLogD("NotificationProxyActivity", "started MemoryActivity with url=$url")
    }
}
