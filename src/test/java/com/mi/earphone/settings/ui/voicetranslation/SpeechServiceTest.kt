package com.mi.earphone.settings.ui.voicetranslation

import android.os.Looper
import com.mi.earphone.settings.SettingsApp
import com.mi.earphone.settings.database.DeviceSettingsDatabase
import com.xiaomi.fitness.common.utils.TimeUtils
import com.xiaomi.fitness.net.url.ApiHolder
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Before
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.SpeechServer
import standin.awaitMain
import java.io.File
import java.security.MessageDigest
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = SettingsApp::class)
class SpeechServiceTest {
    /** One server for the class: the app keeps the host it first resolved for the service. */
    companion object {
        val server by lazy { SpeechServer().also { ApiHolder.hostOverride = it.url } }

        @JvmStatic
        @AfterClass
        fun stop() = server.close()
    }

    @Before
    fun start() {
        server
    }

    @Test
    fun recordingIsTranscribedAndTheTranscriptStored() {
        val time = 1_700_000_000_000L
        val audio = ByteArray(4000) { (it * 7).toByte() }
        val dir = RuntimeEnvironment.getApplication().getExternalFilesDir("/AudioRecordData")!!
        File(dir, TimeUtils.getDateString(time) + ".ogg").writeBytes(audio)
        val records = DeviceSettingsDatabase.getInstance().audioRecordDao
        runBlocking { records.insert(AudioRecordData(time, "12:34:56:78:9A:BC", 0, "meeting", null)) }
        val statuses = mutableListOf<Int>()
        var name: String? = null
        var transcript: List<AsrResultItem>? = null
        AudioTransManager.instance.addCallBack { status, t, objName, list ->
            if (t == time) statuses.add(status)
            if (status == AudioTransManager.STATUS_TRANSING) name = objName
            if (status == AudioTransManager.STATUS_SUCCESS) transcript = list
        }
        AudioTransManager.instance.postTransTask(time, "ogg")
        awaitMain(3000) { name != null }
        assertEquals(listOf(AudioTransManager.STATUS_START, AudioTransManager.STATUS_TRANSING), statuses)
        assertArrayEquals(audio, server.audio.getValue(name!!))

        // the result is polled after five seconds, downloaded and kept with the recording
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        awaitMain(3000) { transcript != null }
        assertEquals("4000 bytes " + MessageDigest.getInstance("MD5").digest(audio).joinToString("") { "%02x".format(it) },
            transcript!!.single().content)
        awaitMain(3000) { runBlocking { records.queryAudioRecord(time) }!!.status == AudioTransManager.STATUS_SUCCESS }
        assertEquals("说话人1", runBlocking { records.queryAudioRecord(time) }!!.contentList!!.single().userName)
    }

    @Test
    fun textIsTranslatedByTheService() = runBlocking {
        assertEquals("[en] 今天开会", TranslationManger().translateWithRetry("今天开会"))
        // a refused request gives an empty translation, without retrying
        assertEquals("", TranslationManger().translateWithRetry(" "))
    }
}
