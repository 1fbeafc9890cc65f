package com.mi.earphone.device.manager.manager

import com.sun.net.httpserver.HttpServer
import com.xiaomi.ai.android.core.AivsStandInServer
import com.xiaomi.ai.android.core.AivsStandInServer.Companion.speech
import com.xiaomi.ai.android.core.Engine
import com.xiaomi.ai.internal.audio.tools.AudioProcessor
import com.xiaomi.aimiwear.sdk.aivs.AiSpeechEngine
import com.xiaomi.fitness.login.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import java.net.InetSocketAddress
import standin.ASSISTANT
import standin.EarphoneStandIn
import standin.awaitMain
import standin.install
import standin.products
import standin.say
import standin.startAssistant
import standin.stopAssistant

/**
 * The user asks for a story (the cloud answers with its parts' audio, served here on loopback), which the assistant's own
 * player plays; then says "next" with the story playing (the cloud's playback command): the player goes on to the next part.
 * Its own class: the device manager's singletons keep the first test's app (AssistantPlaybackTest holds the other case).
 */
@RunWith(RobolectricTestRunner::class)
class AssistantStoryPlaybackTest {
    private val earphone = EarphoneStandIn()
    private val fetched = java.util.concurrent.CopyOnWriteArrayList<String>()
    private val media = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/story/") { ex -> // each part a minute long
            fetched += ex.requestURI.path
            val wav = AudioProcessor.pcmToWav(ByteArray(32000 * 60))
            ex.sendResponseHeaders(200, wav.size.toLong())
            ex.responseBody.use { it.write(wav) }
        }
        start()
    }
    private val cloud = AivsStandInServer(mapOf("story" to (1..2).map { "http://127.0.0.1:${media.address.port}/story/$it.wav" }))
    private val server = StandInServer(mapOf(products(earphone, functions = mapOf(ASSISTANT to ""))))

    @After
    fun stop() {
        stopAssistant(server, cloud)
        media.stop(0)
    }

    @Test
    fun nextWithTheStoryPlayingPlaysItsNextPart() {
        earphone.startAssistant(server, cloud, earphone.install())
        earphone.notifyConfig(12, byteArrayOf(0b1100)) // the user wears both earbuds: the assistant may play to them
        awaitMain { AiSpeechEngine.INSTANCE.coWakeupContext?.wearing == true }

        earphone.say("dialog-1", speech("play the story"))
        awaitMain { AiSpeechEngine.INSTANCE.isLongAudioPlaying == true && fetched.isNotEmpty() }
        assertEquals(listOf("/story/1.wav"), fetched.distinct())
        earphone.say("dialog-2", speech("next"))
        awaitMain { "/story/2.wav" in fetched } // the player goes on to the second part
        assertTrue(AiSpeechEngine.INSTANCE.isLongAudioPlaying == true)
    }
}
