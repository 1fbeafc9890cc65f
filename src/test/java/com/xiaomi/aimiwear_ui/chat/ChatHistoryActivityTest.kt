/*
 * Exercises ChatHistoryActivity, with its Compose header and its H5 WebView page, under
 * Robolectric. Stored or arriving dialogs must reach the view model and the page; the page's
 * JavaScript bridge removes, lists and opens records; and hot-updated page versions are served
 * only from the private folder. Records are written through ChatHistoryDbHelper inside
 * runBlocking, and because history is handled off the main thread, checks wait with waitFor while
 * idling the main looper. Fragments are found as the primary navigation fragment of chat_nav_host,
 * and the bridge object is taken from the WebView shadow by the name aiGlassesjsBridge.
 */
package com.xiaomi.aimiwear_ui.chat

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.xiaomi.ability.common.LibContextHolder
import com.xiaomi.ai.internal.database.ChatRecord
import com.xiaomi.aimiwear.sdk.base.tools.MMKVUtils
import com.xiaomi.aimiwear_ui.R
import com.xiaomi.aimiwear_ui.chat.webview.WebPageHelper
import com.xiaomi.aimiwear_ui.composeTexts
import java.io.File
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
    /**
     * Walks the views depth first and returns the first WebView it finds, or null when the tree
     * has none.
     */
    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    /** Runs the main looper until [done] holds (the history is read and written off the main thread), at most 30 s. */
    private fun waitFor(done: () -> Boolean) {
        // Each round idles the main looper, checks the condition, then sleeps 50 ms; after the
        // last round it returns without failing, and the following assertion reports the problem.
        repeat(600) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(50) }
    }

    @Test
    fun storedDialogReachesThePageAndCanBeRemoved() {
        val context = RuntimeEnvironment.getApplication()
        LibContextHolder.init(context)
        val db = ChatHistoryDbHelper()
        // Stored before the activity opens, with one instruction JSON whose header carries the
        // same dialog id.
        runBlocking { db.putChatRecord(ChatRecord(dialogId = "h1", query = "明天天气", response = "明天晴"), "{\"header\":{\"dialog_id\":\"h1\"}}") }

        val activity = Robolectric.buildActivity(ChatHistoryActivity::class.java).setup().get()
        // The fragment shown in the nav host; its view model holds the history list that the page
        // receives.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.chat_nav_host)!!
            .childFragmentManager.primaryNavigationFragment as ChatHistoryFragment
        waitFor { fragment.viewModel.history.any { it.dialogId == "h1" } }
        assertTrue(fragment.viewModel.history.any { it.dialogId == "h1" })
        assertTrue(composeTexts(activity.window.decorView).contains(context.getString(R.string.libs_xiaoai_record)))

        // The H5 page is loaded; a long-press delete on it removes the dialog through the bridge
        val webView = webViewIn(activity.window.decorView)!!
        // With no downloaded version present, the bundled page from the APK assets is opened on
        // its records route.
        assertEquals("file:///android_asset/dist/index.html#/records", shadowOf(webView).lastLoadedUrl)
        // The bundled page calls the bridge's getData, so the name registered on the WebView must
        // match.
        assertTrue(context.assets.open("dist/index.html").reader().readText().contains("aiGlassesjsBridge.getData"))
        val bridge = shadowOf(webView).getJavascriptInterface("aiGlassesjsBridge") as WebPageHelper.WebAppInterface

        // The argument is JSON: onSuccess names the page callback, and data carries the dialog id
        // to remove.
        bridge.removeRecord("{\"onSuccess\":\"onRemoved\",\"data\":{\"dialogId\":\"h1\"}}")
        // Deletion runs off the main thread, so the test waits until the lookup returns null.
        waitFor { runBlocking { db.queryUserRecord("h1") } == null }
        assertNull(runBlocking { db.queryUserRecord("h1") })
    }

    @Test
    fun aDialogArrivingAfterOpeningIsInTheRecordsThePageAsksFor() {
        LibContextHolder.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(ChatHistoryActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.chat_nav_host)!!
            .childFragmentManager.primaryNavigationFragment as ChatHistoryFragment
        // A final recognized query that arrives after the page has opened, as the chat listener
        // would deliver it.
        fragment.viewModel.onQueryRecognize(null, "live1", "几点了", true, false, "{\"header\":{\"dialog_id\":\"live1\"}}", null)
        shadowOf(Looper.getMainLooper()).idle()

        // The page asks for all records once it is up; the dialog that came in after opening is among them
        val webView = webViewIn(activity.window.decorView)!!
        val bridge = shadowOf(webView).getJavascriptInterface("aiGlassesjsBridge") as WebPageHelper.WebAppInterface
        // The records come back through JavaScript that calls the function named by onSuccess,
        // hence the onRecords( prefix.
        bridge.getData("{\"onSuccess\":\"onRecords\",\"onFail\":\"onFailed\"}")
        shadowOf(Looper.getMainLooper()).idle()
        val js = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(js, js.startsWith("onRecords(") && js.contains("live1"))
    }

    @Test
    fun aSessionCardOpensItsStreamHistory() {
        val context = RuntimeEnvironment.getApplication()
        LibContextHolder.init(context)
        runBlocking {
            // A record with a session id and a stream id; the page opens it by passing that
            // session id as transactionId.
            ChatHistoryDbHelper().putChatRecord(
                ChatRecord(sessionId = "s9", dialogId = "d9", query = "How are you", response = "Fine", streamId = "ENGLISH"), "{}")
        }
        val activity = Robolectric.buildActivity(ChatHistoryActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val bridge = shadowOf(webViewIn(activity.window.decorView)!!).getJavascriptInterface("aiGlassesjsBridge") as WebPageHelper.WebAppInterface
        // pageType recordPage switches the nav host to StreamHistoryFragment, whose header shows
        // the given title followed by the record-history string.
        bridge.navigateToPage("{\"onSuccess\":\"onOpened\",\"data\":{\"pageType\":\"recordPage\",\"transactionId\":\"s9\",\"title\":\"英语\"}}")
        shadowOf(Looper.getMainLooper()).idle()

        val fragment = activity.supportFragmentManager.findFragmentById(R.id.chat_nav_host)!!
            .childFragmentManager.primaryNavigationFragment as StreamHistoryFragment
        waitFor { fragment.viewModel.history.any { it.dialogId == "d9" } }
        // Only the session's one dialog is listed.
        assertEquals(listOf("d9"), fragment.viewModel.history.map { it.dialogId })
        assertTrue(composeTexts(activity.window.decorView).contains("英语" + context.getString(R.string.libs_record_history)))
    }

    @Test
    fun aDownloadedPageVersionIsServedOnlyFromTheAppsPrivateFolder() {
        val context = RuntimeEnvironment.getApplication()
        LibContextHolder.init(context)
        // Creates versions/v_1.0.0/dist/index.html under root, stores its path as current_version,
        // asks a new WebPageHelper for the URL, then deletes the folder.
        fun pageUrlWith(root: File): String? {
            val version = File(root, "versions/v_1.0.0").apply { File(this, "dist").mkdirs() }
            File(version, "dist/index.html").writeText("<html></html>")
            MMKVUtils.encode("current_version", version.absolutePath)
            return WebPageHelper(context, WebView(context)).getCurrentVersion().also { version.deleteRecursively() }
        }
        try {
            // A version in the private WebHotUpdate directory is served through the
            // appassets.androidplatform.net host under webhotupdate/<version folder name>.
            assertEquals("https://appassets.androidplatform.net/webhotupdate/v_1.0.0/dist/index.html#/records",
                pageUrlWith(context.getDir("WebHotUpdate", Context.MODE_PRIVATE)))
            // a version lying in the shared external folder is not used (the page falls back to the bundled one)
            assertNull(pageUrlWith(context.getExternalFilesDir("WebHotUpdate")!!))
        } finally {
            // Resets the stored key so that later tests do not read the path of a deleted folder.
            MMKVUtils.encode("current_version", "")
        }
    }

    @Test
    fun updatingADialogWithoutANewInstructionKeepsItsOneInstruction() {
        LibContextHolder.init(RuntimeEnvironment.getApplication())
        val db = ChatHistoryDbHelper()
        runBlocking {
            db.putChatRecord(ChatRecord(dialogId = "u1", query = "几点了", response = "三点"), "{\"header\":{\"dialog_id\":\"u1\"}}")
            // Updates under the lock that pass a null instruction change other fields and leave
            // the stored instruction list as it was.
            db.putChatRecordWithLock("u1", null) { it.bottomExplain = "more" }
            db.putChatRecordWithLock("u1", null) { it.response = "三点整" }
        }
        assertEquals(listOf("{\"header\":{\"dialog_id\":\"u1\"}}"), runBlocking { db.queryUserRecord("u1") }!!.instructionList)
        // An instruction the update brings is stored once beside it
        runBlocking { db.putChatRecordWithLock("u1", null) { it.instructionList?.add(0, "{\"n\":2}") } }
        assertEquals(setOf("{\"header\":{\"dialog_id\":\"u1\"}}", "{\"n\":2}"), runBlocking { db.queryUserRecord("u1") }!!.instructionList!!.toSet())
        assertEquals(2, runBlocking { db.queryUserRecord("u1") }!!.instructionList!!.size)
    }

    @Test
    fun savingAPictureAsksTheSystemForTheStoragePermissionNotYetGranted() {
        LibContextHolder.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(ChatHistoryActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.chat_nav_host)!!
            .childFragmentManager.primaryNavigationFragment as ChatHistoryFragment
        // A one-byte file is enough; a fresh Robolectric app has no storage permission granted, so
        // saving must lead to a permission request.
        fragment.viewModel.saveToGallery(fragment, java.io.File(activity.cacheDir, "picture.jpg").apply { writeBytes(byteArrayOf(1)) })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(activity).lastRequestedPermission != null)
    }
}
