/*
 * Checks RealtimeDatabaseStorage end to end against the audio record DAO. recordStarted creates a
 * row keyed by its start time, and writeTranscription fills that row's content list. recordEnd
 * then stores the duration and calls the process listener, and deleteRecord removes the row.
 * Writes land off the test thread, so each step waits on the database with awaitMain before
 * asserting.
 */
package com.mi.earphone.settings.cache

import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.mi.earphone.settings.ui.voicetranslation.MeetingBean
import com.mi.earphone.settings.ui.voicetranslation.MessageBean
import com.mi.earphone.settings.ui.voicetranslation.TalkBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.awaitMain

@RunWith(RobolectricTestRunner::class)
class RealtimeRecordTest {
    private val dao = DeviceSettingsDatabase.getInstance().audioRecordDao
    /**
     * Null until a row with that start time exists; runBlocking lets the waiting lambdas call the
     * DAO's coroutine query directly.
     */
    private fun stored(time: Long) = runBlocking { dao.queryAudioRecord(time) }

    @Test
    fun faceToFaceSessionIsSavedWithItsSceneLanguagesAndRawText() {
        val storage = RealtimeDatabaseStorage.instance
        val time = 1_710_000_000_000L
        var ended = false
        storage.setProcessListener { ended = true }
        storage.recordStarted(0, time, 2, true)
        awaitMain(3000) { stored(time) != null }
        assertEquals(2, stored(time)!!.scene)

        val message = MessageBean(0, 900, "hello...", "bonjour...", "hello", "bonjour", true, translationType = "enfr")
        val meeting = MeetingBean(time, "", 1, "", null, talkList = mutableListOf(TalkBean(1, "Phone", mutableListOf(message))),
            lang = "en", translateLang = "fr")
        // The 3 passed here is not what is kept: recordEnd(5) later sets the stored recordTime to
        // 5.
        storage.writeTranscription(meeting, null, 3)
        awaitMain(3000) { stored(time)?.contentList?.isNotEmpty() == true } // written off the main thread, as the end is
        storage.recordEnd(5)
        awaitMain(3000) { ended }

        val record = stored(time)!!
        assertEquals(5, record.recordData!!.recordTime)
        assertEquals("en", record.translation!!.lang)
        assertEquals("fr", record.translation!!.translateLang)
        val item = record.contentList!!.single()
        // The stored content is the raw "hello", not the shown "hello...", and the translation
        // kept is the raw "bonjour".
        assertEquals(listOf("hello", "hello", "bonjour", "enfr"), listOf(item.content, item.rawContent, item.rawTranslation, item.translationType))
        assertNull(storage.getAudioRecord())
    }

    @Test
    fun anEmptyTranscriptIsSkippedAndADeletedSessionLeavesNoRecord() {
        val storage = RealtimeDatabaseStorage.instance
        val time = 1_710_000_100_000L
        storage.recordStarted(1, time, 1)
        awaitMain(3000) { stored(time) != null }
        storage.writeTranscription(MeetingBean(time, "", 1, "", null), null, 4)
        // A meeting with no talks writes nothing, so its 4 never reaches the record, whose
        // duration stays 0.
        assertEquals(0, storage.getAudioRecord()!!.recordData!!.recordTime)
        storage.deleteRecord()
        assertNull(stored(time))
    }
}
