package com.mi.earphone.settings.translate.audiomeeting

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.xiaomi.fitness.net.url.ApiHolder
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.SpeechSocket
import standin.awaitMain

/** A call translation session streams the earphone's audio over the speech socket (the loopback stand-in). */
@RunWith(RobolectricTestRunner::class)
class AudioMeetingTranslateTest {
    private val socket = SpeechSocket()

    @After
    fun stop() {
        socket.close()
        ApiHolder.hostOverride = null
    }

    /** The next frame at the stand-in; the socket reports itself open on the main thread, which the wait runs. */
    private fun next(): JsonObject {
        awaitMain(3000) { socket.messages.isNotEmpty() }
        return JsonParser.parseString(socket.messages.poll()).asJsonObject
    }

    @Test
    fun theCallAudioGoesOverTheSpeechSocketInNumberedFrames() {
        ApiHolder.hostOverride = socket.url
        val vm = AudioMeetingTranslateVM()
        vm.startSocket()
        val audio = ByteArray(640) { it.toByte() }
        vm.onRecording(1000, audio, null)

        val first = next()
        val header = first["data"].asJsonObject["header"].asJsonObject
        assertEquals(0, first["msg_seq_number"].asInt)
        assertEquals(0, header["status"].asInt) // START
        assertEquals("zh-CNen-US", header["translate"].asString)
        assertEquals(Base64.getEncoder().encodeToString(audio), first["data"].asJsonObject["payload"].asJsonObject["audio"].asJsonObject["audio"].asString)

        vm.onRecording(1100, audio, null)
        assertEquals(1, next()["data"].asJsonObject["header"].asJsonObject["status"].asInt) // PROGRESSING
    }
}
