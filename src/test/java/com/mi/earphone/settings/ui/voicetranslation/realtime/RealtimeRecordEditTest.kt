/*
 * The tests edit saved sessions. Each one inserts a record into the database and hands the
 * matching MeetingBean to MeettingDataManager. Then it either calls the edit view model's updateDB
 * directly or drives the edit activity through its line list and its save, undo and redo buttons.
 * A lazily started SpeechServer, whose url becomes ApiHolder.hostOverride, answers the app's
 * network calls and is closed once after all the tests. The checks cover the kept scene and
 * language, retranslation of only a changed line, dropping of a blank line, saving from the
 * screen, and the undo and redo steps.
 */
package com.mi.earphone.settings.ui.voicetranslation.realtime

import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.settings.ui.voicetranslation.AudioRecordData
import com.mi.earphone.settings.ui.voicetranslation.MeetingBean
import com.mi.earphone.settings.ui.voicetranslation.MeettingDataManager
import com.mi.earphone.settings.ui.voicetranslation.MessageBean
import com.mi.earphone.settings.ui.voicetranslation.TalkBean
import com.mi.earphone.settings.ui.voicetranslation.edit.EditDataManager
import com.xiaomi.fitness.net.url.ApiHolder
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.mi.earphone.settings.R
import com.mi.earphone.settings.ui.voicetranslation.edit.RealtimeDataHelper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.SpeechServer
import standin.awaitMain

@RunWith(RobolectricTestRunner::class)
class RealtimeRecordEditTest {
    companion object {
        /**
         * The first read starts the server and points the app's host at it, so the override is set
         * before any request.
         */
        val server by lazy { SpeechServer().also { ApiHolder.hostOverride = it.url } }

        /**
         * JUnit needs a static method for AfterClass, hence JvmStatic. Reading server here creates
         * it if no test touched it.
         */
        @JvmStatic
        @AfterClass
        fun stop() = server.close()
    }

    /**
     * The DAO comes from the process-wide database instance, so rows from other tests may be
     * present and each test uses its own time key.
     */
    private val dao = DeviceSettingsDatabase.getInstance().audioRecordDao

    /**
     * This stores a translated scene-2 record with three English to French lines, overwrites the
     * lines whose indices are given, and saves through the view model. It returns whatever row is
     * then stored under time, or null.
     */
    private fun edit(time: Long, vararg newTexts: Pair<Int, String>): AudioRecordData? {
        // The bare read only triggers the lazy server start.
        server
        runBlocking { dao.insert(AudioRecordData(time, "EDIT", 1, "face", null, scene = 2)) }
        val messages = mutableListOf(
            MessageBean(0, 500, "hello", "bonjour", translationType = "enfr"),
            MessageBean(500, 900, "bye", "salut", translationType = "enfr"),
            MessageBean(900, 1200, "later", "plus tard", translationType = "enfr"),
        )
        MeettingDataManager.set(MeetingBean(time, "EDIT", 1, "face", null, talkList = mutableListOf(TalkBean(0, "Earphone", messages)),
            scene = 2, lang = "en", translateLang = "fr"))
        // The flag is set before the view model is created.
        EditDataManager.isTranslation = true
        val vm = AudioRealtimeRecordEditVM()
        // The pairs are line index to new text, so 1 to "see you" replaces "bye".
        newTexts.forEach { (line, text) -> vm.meetingBean.talkList[0].msgList[line].content = text }
        vm.updateDB()
        // Either outcome ends the wait, so a failed save shows up in the assertions that follow.
        awaitMain(3000) { vm.saveFinish.value == true || vm.saveFail.value == true }
        return runBlocking { dao.queryAudioRecord(time) }
    }

    @Test
    fun anEditedSessionKeepsItsModeOnlyAChangedLineIsTranslatedAgainAndAnEmptiedLineIsDropped() {
        val record = edit(1_720_000_000_000L, 1 to "see you", 2 to " ")!!
        assertEquals(2, record.scene)
        assertEquals(true, record.isContentEdit)
        assertEquals(listOf("hello" to "bonjour", "see you" to "[fr] see you"), record.contentList!!.map { it.content to it.translation })
        assertEquals("fr", record.translation!!.translateLang)
    }

    @Test
    fun theEditScreenOfALiveSessionSavesAChangedLine() {
        // These keys differ from the other tests' times so that each query finds only its own row.
        val time = 1_720_000_200L
        runBlocking { dao.insert(AudioRecordData(time, "EDIT", 1, "live", null, scene = 0)) }
        val messages = mutableListOf(MessageBean(0, 500, "hello"), MessageBean(500, 900, "bye"))
        // As a record page opens it: the session and its edit helper are handed over first.
        MeettingDataManager.set(MeetingBean(time, "EDIT", 1, "live", null, talkList = mutableListOf(TalkBean(0, "", messages)), scene = 0))
        // The helper is set before the activity is built, as a record page would do.
        EditDataManager.set(RealtimeDataHelper())
        val page = Robolectric.buildActivity(AudioRealtimeRecordEditActivity::class.java).setup()
        val lines = page.get().findViewById<RecyclerView>(R.id.content_rv)
        // Position 1 holds "bye", the second line.
        awaitMain(3000) { lines.findViewHolderForAdapterPosition(1) != null }
        (lines.findViewHolderForAdapterPosition(1)!!.itemView as EditText).setText("see you")
        page.get().findViewById<View>(R.id.save_iv).performClick()
        // The save is confirmed by isContentEdit turning true on the stored row.
        awaitMain(3000) { runBlocking { dao.queryAudioRecord(time) }?.isContentEdit == true }
        assertEquals(listOf("hello", "see you"), runBlocking { dao.queryAudioRecord(time) }!!.contentList!!.map { it.content })
        // The page finishes itself after saving.
        awaitMain(3000) { page.get().isFinishing }
        page.pause().stop().destroy()
    }

    @Test
    fun redoAfterAnUndoWithThreeRedoStepsStoredBringsBackTheTextJustUndone() {
        val time = 1_720_000_400L
        runBlocking { dao.insert(AudioRecordData(time, "EDIT", 1, "live", null, scene = 0)) }
        val messages = mutableListOf(MessageBean(0, 500, "hello"), MessageBean(500, 900, "bye"))
        MeettingDataManager.set(MeetingBean(time, "EDIT", 1, "live", null, talkList = mutableListOf(TalkBean(0, "", messages)), scene = 0))
        EditDataManager.set(RealtimeDataHelper())
        val page = Robolectric.buildActivity(AudioRealtimeRecordEditActivity::class.java).setup()
        val lines = page.get().findViewById<RecyclerView>(R.id.content_rv)
        val line = { lines.findViewHolderForAdapterPosition(1)!!.itemView as EditText }
        awaitMain(3000) { lines.findViewHolderForAdapterPosition(1) != null }
        // From "b4", three undos go back to "b1". Then "b5" replaces it, one undo returns "b1",
        // and redo must give "b5" rather than "b2".
        listOf("b1", "b2", "b3", "b4").forEach { line().setText(it) }
        // Three undos leave three steps to redo; a new edit can then be undone again.
        repeat(3) { page.get().findViewById<View>(R.id.cancel_iv).performClick(); awaitMain(3000) { true } }
        line().setText("b5")
        page.get().findViewById<View>(R.id.cancel_iv).performClick()
        awaitMain(3000) { line().text.toString() == "b1" }
        page.get().findViewById<View>(R.id.recovery_iv).performClick()
        awaitMain(3000) { true }
        assertEquals("b5", line().text.toString())
        page.pause().stop().destroy()
    }
}
