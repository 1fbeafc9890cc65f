/*
 * Robolectric tests of the feedback screens, driven from the mine page against one shared server
 * that maps request paths to replies. The server supplies a single topic tree, an upload address
 * for the log archive and one history entry, and it records the "data" field of each feedback post
 * in sent. The tests walk topic rows into FeedbackActivity and send the form with or without the
 * log. They also open the history list and its detail, and check that an MLAlertDialog built not
 * to cancel on an outside touch stays up. signIn picks the region, which changes what the topic
 * screen offers.
 */
package com.xiaomi.fitness.feedback

import android.content.DialogInterface
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.xiaomi.fitness.baseui.dialog.CommonDialog
import com.xiaomi.fitness.feedback.bugreport.FeedbackActivity
import com.xiaomi.fitness.feedback.history.HistoryActivity
import com.xiaomi.fitness.feedback.history.HistoryDetailActivity
import com.xiaomi.fitness.feedback.v2.FeedBackDeviceActivityV2
import com.xiaomi.fitness.feedback.widget.MLAlertDialog
import com.xiaomi.fitness.login.StandInServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.awaitMain
import standin.find
import standin.openMinePage
import standin.opened
import standin.row
import standin.signIn
import standin.texts
import standin.withText

@RunWith(RobolectricTestRunner::class)
class FeedbackScreensTest {
    companion object {
        /**
         * A copy-on-write list, so the test can read it while the server's handler appends to it.
         */
        val sent = java.util.concurrent.CopyOnWriteArrayList<String>()
        /** One server for the class: the app's services keep the first host they are built with. */
        val server: StandInServer = StandInServer(mapOf(
            "stat/feedback_tags" to { _ -> """{"feedback_tags_list":[{"module_id":712,"tags":[{"wideTagId":3,"wideTagContent":"Sign in",
                "tagList":[{"showContent":"Cannot sign in","tagId":31}]}]}]}""" },
            "user/gen_upload_userfileurl" to { _ -> """{"obj_name":"fb-log.zip","url":"${server.url}upload/fb-log.zip","method":"PUT"}""" },
            "stat/feedback" to { f -> sent += f["data"].orEmpty(); "\"fb-1\"" },
            "stat/feedback_history" to { _ -> """{"dataList":[{"content":"No sound on the left","feedbackId":7,"inputTime":"2024-01-02 03:04:05.0"}]}""" }))
    }

    /** Mine -> Feedback: the topic screen, with the topics from the server. */
    private fun openFeedback(): FeedBackDeviceActivityV2 {
        openMinePage().findViewById<View>(com.mi.earphone.mine.R.id.feedback).performClick()
        return opened(FeedBackDeviceActivityV2::class.java)
    }

    @Test
    fun feedbackWithTextContactAndLogsIsSentOnATopicFromTheServer() {
        signIn(server, region = "it")
        val topics = openFeedback()
        // The first row is the app itself, labelled with common_app_name. Each tap opens another
        // FeedBackDeviceActivityV2 one level down, from the wide tag "Sign in" to the tag "Cannot
        // sign in", whose tagId is 31.
        topics.window.decorView.find<RecyclerView>()!!.row(topics.getString(R.string.common_app_name)).performClick()
        opened(FeedBackDeviceActivityV2::class.java).window.decorView.find<RecyclerView>()!!.row("Sign in").performClick()
        opened(FeedBackDeviceActivityV2::class.java).window.decorView.find<RecyclerView>()!!.row("Cannot sign in").performClick()
        val form = opened(FeedbackActivity::class.java)
        form.findViewById<EditText>(R.id.desc_view).setText("The left bud stays quiet")
        form.findViewById<EditText>(R.id.mail_view).setText("user@example.org")
        // With the log box ticked, the send goes ahead with the log without the confirmation that
        // the next test answers.
        form.findViewById<CheckedTextView>(R.id.logapp_view).isChecked = true
        form.findViewById<View>(R.id.upload_view).performClick()
        // The feedback record names the log archive, which then goes to the upload address the server gave.
        awaitMain { server.requests.any { it.endsWith("upload/fb-log.zip") } }
        // single fails unless exactly one feedback post was recorded.
        val feedback = sent.single()
        // The record must carry the description, the contact, the archive name the server returned
        // as obj_name, and tag 31 as mi_tag_id.
        assertTrue(feedback, "The left bud stays quiet" in feedback && "user@example.org" in feedback && "\"logfile\":\"fb-log.zip\"" in feedback && "\"mi_tag_id\":31" in feedback)
    }

    @Test
    fun feedbackTextWithAPlusSignArrivesAsTyped() {
        // Cleared first, so single() below sees only this test's post.
        sent.clear()
        signIn(server, region = "it")
        val topics = openFeedback()
        topics.window.decorView.find<RecyclerView>()!!.row(topics.getString(R.string.common_app_name)).performClick()
        opened(FeedBackDeviceActivityV2::class.java).window.decorView.find<RecyclerView>()!!.row("Sign in").performClick()
        opened(FeedBackDeviceActivityV2::class.java).window.decorView.find<RecyclerView>()!!.row("Cannot sign in").performClick()
        val form = opened(FeedbackActivity::class.java)
        form.findViewById<EditText>(R.id.desc_view).setText("Left bud + case both stay quiet")
        form.findViewById<EditText>(R.id.mail_view).setText("user@example.org")
        form.findViewById<View>(R.id.upload_view).performClick()
        // Idling lets the "logfile" confirmation dialog be added before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        // The log box is unticked, so the app asks first; the feedback goes without the log.
        ((form.supportFragmentManager.findFragmentByTag("logfile") as CommonDialog<*>).dialog as android.app.AlertDialog)
            .getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        awaitMain { sent.isNotEmpty() }
        val feedback = sent.single()
        // Cleared again, so later tests start with an empty record.
        sent.clear()
        assertTrue(feedback, "Left bud + case both stay quiet" in feedback)
    }

    @Test
    fun myHistoryListsTheServersFeedbackAndOpensItsDetail() {
        signIn(server, region = "cn") // the topic screen offers the history in the CN region only
        val topics = openFeedback()
        topics.window.decorView.withText(topics.getString(R.string.feedback_my_history))!!.performClick()
        val history = opened(HistoryActivity::class.java)
        history.window.decorView.find<RecyclerView>()!!.row("No sound on the left").performClick()
        val detail = opened(HistoryDetailActivity::class.java)
        // The detail must show the feedback-number label followed by the id 7, the content, and
        // the server's input time reformatted with slashes and cut to minutes.
        awaitMain { detail.window.decorView.texts().containsAll(listOf(detail.getString(R.string.feedback_num) + 7, "No sound on the left", "2024/01/02 03:04")) }
    }

    @Test
    fun aDialogBuiltNotToCancelOnATouchOutsideStaysOnOne() {
        signIn(server, region = "it")
        val dialog = MLAlertDialog.Builder(openFeedback()).setMessage("Send the logs?").setCanceledOnTouchOutside(false).create()
        dialog.show()
        // ACTION_OUTSIDE is the event a dialog receives for a touch outside its window; the idle
        // lets any dismissal run before the check.
        dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isShowing)
    }
}
