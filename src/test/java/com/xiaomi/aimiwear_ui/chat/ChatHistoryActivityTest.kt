package com.xiaomi.aimiwear_ui.chat

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.ai.internal.database.ChatRecord
import com.xiaomi.aimiwear_ui.R
import com.xiaomi.aimiwear_ui.chat.webview.WebPageHelper
import com.xiaomi.aimiwear_ui.composeTexts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The chat history page opens with the stored dialogs and hands them to its H5 page. */
@RunWith(RobolectricTestRunner::class)
class ChatHistoryActivityTest {
    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun storedDialogReachesThePageAndCanBeRemoved() {
        val context = RuntimeEnvironment.getApplication()
        LibContextHolder.init(context)
        val db = ChatHistoryDbHelper()
        runBlocking { db.putChatRecord(ChatRecord(dialogId = "d1", query = "明天天气", response = "明天晴"), "{\"header\":{\"dialog_id\":\"d1\"}}") }

        val activity = Robolectric.buildActivity(ChatHistoryActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.chat_nav_host)!!
            .childFragmentManager.primaryNavigationFragment as ChatHistoryFragment
        repeat(50) { if (fragment.viewModel.history.isEmpty()) Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(listOf("d1"), fragment.viewModel.history.map { it.dialogId })
        assertTrue(composeTexts(activity.window.decorView).contains(context.getString(R.string.libs_xiaoai_record)))

        // What the H5 page does: removes a record
        val webView = webViewIn(activity.window.decorView)!!
        assertEquals("file:///android_asset/dist/index.html#/records", shadowOf(webView).lastLoadedUrl)
        val bridge = shadowOf(webView).getJavascriptInterface("aiGlassesjsBridge") as WebPageHelper.WebAppInterface
        bridge.removeRecord("{\"onSuccess\":\"onRemoved\",\"data\":{\"dialogId\":\"d1\"}}")
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); if (runBlocking { db.queryUserRecord("d1") } != null) Thread.sleep(50) }
        assertNull(runBlocking { db.queryUserRecord("d1") })
    }
}
