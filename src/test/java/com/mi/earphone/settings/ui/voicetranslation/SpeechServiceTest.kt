package com.mi.earphone.settings.ui.voicetranslation

import com.mi.earphone.settings.SettingsApp
import com.xiaomi.fitness.common.utils.TimeUtils
import com.xiaomi.fitness.net.url.ApiHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.SpeechServer
import standin.awaitMain
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = SettingsApp::class)
class SpeechServiceTest {
    private val server = SpeechServer().also { ApiHolder.hostOverride = it.url }

    @After
    fun stop() = server.close()

    @Test
    fun recordingIsUploadedEncryptedAndHandedForTranscription() {
        val time = 1_700_000_000_000L
        val audio = ByteArray(4000) { (it * 7).toByte() }
        val dir = RuntimeEnvironment.getApplication().getExternalFilesDir("/AudioRecordData")!!
        File(dir, TimeUtils.getDateString(time) + ".ogg").writeBytes(audio)
        val statuses = mutableListOf<Int>()
        var name: String? = null
        AudioTransManager.instance.addCallBack { status, t, objName, _ ->
            if (t == time) statuses.add(status)
            if (status == AudioTransManager.STATUS_TRANSING) name = objName
        }
        AudioTransManager.instance.postTransTask(time, "ogg")
        awaitMain(2000) { name != null }
        assertEquals(listOf(AudioTransManager.STATUS_START, AudioTransManager.STATUS_TRANSING), statuses)
        assertArrayEquals(audio, server.audio.getValue(name!!))
    }

    @Test
    fun textIsTranslatedByTheService() = runBlocking {
        assertEquals("[en] 今天开会", TranslationManger().translateWithRetry("今天开会"))
        // a refused request gives an empty translation, without retrying
        assertEquals("", TranslationManger().translateWithRetry(" "))
    }
}
