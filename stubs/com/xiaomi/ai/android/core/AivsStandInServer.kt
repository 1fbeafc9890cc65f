// Stand-in for the speech cloud on loopback, for the stand-in Engine: recognizes the audio it is sent (the text it carries as the stand-in's speech, see speech(), else its length and level; in a translation a pause is no part of a sentence and ends one), ends the assistant's recognition itself when speech is followed by silence and sends the question heard (Template.Query) and answers it between Nlp.StartAnswer and Nlp.FinishAnswer (a playback command for "next"/"continue", the audio of its media library for "play <title>", else it says the text back), takes a text query as recognized and says it back, takes context updates without answer, translates by tagging text with the target language, and speaks text as a tone as long as the text.
package com.xiaomi.ai.android.core

import com.google.protobuf.ByteString
import com.xiaomi.ai.api.AudioPlayer
import com.xiaomi.ai.api.Dialog
import com.xiaomi.ai.api.Execution
import com.xiaomi.ai.api.General
import com.xiaomi.ai.api.Nlp
import com.xiaomi.ai.api.PlaybackController
import com.xiaomi.ai.api.SpeechRecognizer
import com.xiaomi.ai.api.SpeechSynthesizer
import com.xiaomi.ai.api.Sys
import com.xiaomi.ai.api.Template
import com.xiaomi.ai.api.common.APIUtils
import com.xiaomi.ai.api.common.InstructionPayload
import com.xiaomi.ai.api.common.Event
import com.xiaomi.ai.core.MessageProto
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer

/** [media]: the cloud's media library, each title's audio URLs. */
class AivsStandInServer(private val media: Map<String, List<String>> = emptyMap()) : WebSocketServer(InetSocketAddress(InetAddress.getLoopbackAddress(), 0)) {

    companion object {
        const val SAMPLE_RATE = 16000
        private const val TONE_MS_PER_CHAR = 60

        // The stand-in's speech: a marker tone of two symbols, then each printable ASCII character as one
        // 40 ms tone of MARK_HZ + STEP_HZ * (1 + code - 32); every tone fills whole cycles of a symbol.
        private const val SYMBOL = SAMPLE_RATE / 25
        private const val MARK_HZ = 300
        private const val STEP_HZ = 50

        /** Silence after speech that ends the assistant's recognition (the cloud's own end of speech). */
        const val END_SILENCE_MS = 500
        private const val VOICE_LEVEL = 300
        /** Audio below this RMS level is a pause. */
        private const val SILENCE_LEVEL = 64

        /** 16 kHz 16-bit mono PCM saying [text] in the stand-in's speech, then [silenceMs] of silence. */
        fun speech(text: String, silenceMs: Int = 600): ByteArray {
            val tones = listOf(MARK_HZ, MARK_HZ) + text.map { MARK_HZ + STEP_HZ * (1 + it.code - 32) }
            val pcm = ByteArray((tones.size * SYMBOL + silenceMs * SAMPLE_RATE / 1000) * 2)
            tones.forEachIndexed { k, hz ->
                for (i in 0 until SYMBOL) {
                    val v = (sin(2 * PI * hz * i / SAMPLE_RATE) * 8000).toInt()
                    pcm[2 * (k * SYMBOL + i)] = v.toByte()
                    pcm[2 * (k * SYMBOL + i) + 1] = (v shr 8).toByte()
                }
            }
            return pcm
        }

        private fun sample(pcm: ByteArray, i: Int) = ((pcm[2 * i + 1].toInt() shl 8) or (pcm[2 * i].toInt() and 0xff)).toShort().toDouble()

        /** The strongest of the speech's tones in one symbol from [start], when it holds most of the symbol's energy. */
        private fun tone(pcm: ByteArray, start: Int): Int? {
            var energy = 0.0
            for (i in 0 until SYMBOL) energy += sample(pcm, start + i).let { it * it }
            if (energy == 0.0) return null
            val (hz, power) = (MARK_HZ..MARK_HZ + STEP_HZ * 95 step STEP_HZ).map { hz ->
                // Goertzel: the symbol's power at hz, scaled to compare with its energy
                val c = 2 * cos(2 * PI * hz / SAMPLE_RATE)
                var s1 = 0.0
                var s2 = 0.0
                for (i in 0 until SYMBOL) {
                    val s0 = sample(pcm, start + i) + c * s1 - s2
                    s2 = s1
                    s1 = s0
                }
                hz to (s1 * s1 + s2 * s2 - c * s1 * s2) * 2 / SYMBOL
            }.maxBy { it.second }
            return hz.takeIf { power > energy / 2 }
        }

        /** The text [pcm] carries in the stand-in's speech, or null when it holds none (a marker alone is no text). */
        fun recognize(pcm: ByteArray): String? {
            val samples = pcm.size / 2
            val onset = (0 until samples).firstOrNull { kotlin.math.abs(sample(pcm, it)) > VOICE_LEVEL } ?: return null
            val start = (onset - 1).coerceAtLeast(0)
            if (start + 2 * SYMBOL > samples || tone(pcm, start) != MARK_HZ || tone(pcm, start + SYMBOL) != MARK_HZ) return null
            val text = StringBuilder()
            var at = start + 2 * SYMBOL
            while (at + SYMBOL <= samples) {
                val hz = tone(pcm, at) ?: break
                if (hz == MARK_HZ) break
                text.append((32 + (hz - MARK_HZ) / STEP_HZ - 1).toChar())
                at += SYMBOL
            }
            return text.toString().ifEmpty { null }
        }
    }

    /**
     * A running recognition; an assistant's one (NLP not disabled, no translation) ends by itself after speech
     * and silence, and is answered.
     */
    private class Recognition(val id: String, val recognize: SpeechRecognizer.Recognize?, val assistant: Boolean) {
        var samples = 0L
        var sumSquares = 0.0
        var segId = 0
        val pcm = ByteArrayOutputStream()
        var voiced = false
        var silentSamples = 0L
        /** Where the current sentence starts in the stream, in ms. */
        var offset = 0L
    }

    private val started = CountDownLatch(1)
    private val dialogs = HashMap<WebSocket, Recognition>()

    /** How many open recognitions have been sent audio (a pause too). */
    val listening: Int get() = synchronized(dialogs) { dialogs.values.count { it.offset > 0 || it.samples > 0 } }

    init {
        isReuseAddr = true
    }

    /**
     * Starts and returns the websocket URL to give the Engine (system property aivs.server_url).
     */
    fun startAndGetUrl(): String {
        start()
        check(started.await(30, TimeUnit.SECONDS)) { "the speech stand-in did not start" }
        return "ws://127.0.0.1:$port/websocket"
    }

    override fun onStart() = started.countDown()

    // the library's stop can meet its own selector already closed by its thread: the server is down then
    override fun stop(timeout: Int, closeMessage: String) {
        try {
            super.stop(timeout, closeMessage)
        } catch (e: java.nio.channels.ClosedSelectorException) {
        }
    }

    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
        if (!handshake.getFieldValue("Authorization").startsWith("AP-ANONYMOUS-V1 ")) {
            conn.close(1008, "unauthorized")
        }
    }

    override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {
        synchronized(dialogs) { dialogs.remove(conn) }
    }

    override fun onError(conn: WebSocket?, ex: Exception) {}

    override fun onMessage(conn: WebSocket, message: String) {
        val event = try {
            APIUtils.readEvent(APIUtils.fromJsonString(message))
        } catch (e: Exception) {
            sendError(conn, null, 400, "bad event: ${e.message}")
            return
        }
        when (val payload = event.payload) {
            is SpeechRecognizer.Recognize -> synchronized(dialogs) {
                dialogs[conn] = Recognition(event.id, payload, !nlpDisabled(event) && !payload.scenario.isPresent)
            }
            is SpeechRecognizer.DuplexRecognizeStarted -> synchronized(dialogs) { dialogs[conn] = Recognition(event.id, null, !nlpDisabled(event)) }
            is SpeechRecognizer.RecognizeStreamFinished -> {
                val dialog = synchronized(dialogs) { dialogs.remove(conn) }
                if (dialog == null || dialog.id != event.id) {
                    sendError(conn, event.id, 404, "no recognition ${event.id}")
                    return
                }
                finish(conn, dialog)
            }
            is Nlp.Request -> {
                send(conn, event.id, SpeechRecognizer.RecognizeResult().setIsFinal(true).setText(payload.query))
                send(conn, event.id, Nlp.StartAnswer())
                speak(conn, event.id, payload.query, "")
                send(conn, event.id, Nlp.FinishAnswer())
                send(conn, event.id, Dialog.Finish())
            }
            is SpeechSynthesizer.Synthesize -> {
                synthesized.add(payload.text)
                speak(conn, event.id, payload.text, "")
            }
            is Sys.ClientPing -> send(conn, event.id, Sys.Pong())
            is General.ContextUpdate -> {} // the device's new state: nothing to answer
            is General.ThirdPartyRequest -> thirdParty(conn, event.id, payload)
            else -> sendError(conn, event.id, 400, "unsupported event ${event.header.fullName}")
        }
    }

    /** The texts the app asked to have spoken (SpeechSynthesizer.Synthesize), in order. */
    val synthesized = java.util.concurrent.CopyOnWriteArrayList<String>()

    private fun nlpDisabled(event: Event<*>) = event.context.orEmpty().any { context ->
        (context.payload as? Execution.RequestControl)?.disabled?.contains(Execution.RequestControlType.NLP) == true
    }

    override fun onMessage(conn: WebSocket, bytes: ByteBuffer) {
        val packet = MessageProto.Packet.parseFrom(ByteString.copyFrom(bytes))
        val dialog = synchronized(dialogs) { dialogs[conn] } ?: return
        val pcm = packet.payload.toByteArray()
        var packetSquares = 0.0
        for (i in 0 until pcm.size / 2) {
            val s = sample(pcm, i)
            packetSquares += s * s
        }
        // In a translation a pause is no part of a sentence; after sound it ends the sentence, as the cloud's end-of-speech detection does.
        if (!dialog.assistant && pcm.size >= 2 && sqrt(packetSquares / (pcm.size / 2)) < SILENCE_LEVEL) {
            if (dialog.samples > 0) sendResult(conn, dialog, false, sentenceEnd = true)
            dialog.offset += pcm.size / 2 * 1000L / SAMPLE_RATE
            return
        }
        dialog.sumSquares += packetSquares
        dialog.samples += pcm.size / 2
        dialog.pcm.write(pcm)
        if (!dialog.assistant) {
            sendResult(conn, dialog, false)
            return
        }
        // the assistant's recognition: results once speech is heard, its end after enough silence
        if (pcm.size >= 2 && sqrt(packetSquares / (pcm.size / 2)) > VOICE_LEVEL) {
            dialog.voiced = true
            dialog.silentSamples = 0
        } else {
            dialog.silentSamples += pcm.size / 2
        }
        if (!dialog.voiced) return
        if (dialog.silentSamples * 1000 / SAMPLE_RATE < END_SILENCE_MS) {
            sendResult(conn, dialog, false)
        } else if (synchronized(dialogs) { dialogs.remove(conn, dialog) }) {
            finish(conn, dialog)
        }
    }

    /** The final result (a sentence already ended by a pause leaves nothing more to say); an assistant's recognition is answered, then its dialog finishes. */
    private fun finish(conn: WebSocket, dialog: Recognition) {
        val text = heard(dialog)
        if (dialog.samples > 0 || dialog.segId == 0) sendResult(conn, dialog, true)
        if (dialog.assistant) answer(conn, dialog.id, text)
        send(conn, dialog.id, Dialog.Finish())
    }

    /**
     * What the assistant does for [text]: a playback command the text names, the title it asks to play, else it says the text
     * back; between the answer's start and finish (Nlp.StartAnswer, Nlp.FinishAnswer), whose end the app waits for.
     */
    private fun answer(conn: WebSocket, dialogId: String, text: String) {
        val words = text.lowercase().split(Regex("[^a-z]+"))
        val title = media.keys.firstOrNull { "play" in words && it in words }
        send(conn, dialogId, Template.Query().setText(text))
        send(conn, dialogId, Nlp.StartAnswer())
        when {
            "next" in words -> send(conn, dialogId, PlaybackController.Next())
            "continue" in words || "resume" in words -> send(conn, dialogId, PlaybackController.ContinuePlaying())
            title != null -> send(conn, dialogId, AudioPlayer.Play().apply {
                audioItems = media.getValue(title).map { url -> AudioPlayer.AudioItemV1().apply { stream = AudioPlayer.AudioStream().apply { this.url = url } } }
            })
            else -> speak(conn, dialogId, text, "")
        }
        send(conn, dialogId, Nlp.FinishAnswer())
    }

    private fun heard(dialog: Recognition): String {
        recognize(dialog.pcm.toByteArray())?.let { return it }
        val ms = dialog.samples * 1000 / SAMPLE_RATE
        val level = if (dialog.samples == 0L) 0 else sqrt(dialog.sumSquares / dialog.samples).toInt()
        return "heard $ms ms at level $level"
    }

    private fun translate(text: String, lang: String) = "[$lang] $text"

    /** [final]: the recognition's last result; [sentenceEnd]: a sentence ended within it (its text is then last). */
    private fun sendResult(conn: WebSocket, dialog: Recognition, final: Boolean, sentenceEnd: Boolean = false) {
        val text = heard(dialog)
        val srcLang = dialog.recognize?.asr?.takeIf { it.isPresent }?.get()?.lang?.takeIf { it.isPresent }?.get() ?: ""
        val param = dialog.recognize?.scenario?.takeIf { it.isPresent }?.get()?.translationParam
            ?.takeIf { it.isPresent }?.get()
        val destLang = param?.destLang?.takeIf { it.isPresent }?.get()
        val translate = destLang != null && param.needNotTranslate.let { !it.isPresent || !it.get() }
        val result = SpeechRecognizer.RecognizeResult().setIsFinal(final).setText(text).setSrcLang(srcLang)
            .setSegId(dialog.segId).setBeginOffset(dialog.offset).setEndOffset(dialog.offset + dialog.samples * 1000 / SAMPLE_RATE)
            .setTimestamps(text.split(" ").mapIndexed { i, word ->
                SpeechRecognizer.WordTimestamp().setWord(word).setTimestamp(i * 100L)
            })
            .setIsAsrLast(final || sentenceEnd).setIsTranslationLast(final || sentenceEnd)
        if (translate) {
            result.setDestLang(destLang).setTranslation(translate(text, destLang!!))
        }
        send(conn, dialog.id, result)
        if (final || sentenceEnd) {
            dialog.segId++
            dialog.offset += dialog.samples * 1000 / SAMPLE_RATE
            dialog.samples = 0
            dialog.sumSquares = 0.0
            dialog.pcm.reset()
            if (translate && param!!.enableTts.let { it.isPresent && it.get() }) {
                speak(conn, dialog.id, translate(text, destLang!!), destLang)
            }
        }
    }

    private fun thirdParty(conn: WebSocket, id: String, request: General.ThirdPartyRequest) {
        when (request.type) {
            General.ThirdPartyRequestType.TRANSLATE -> {
                val param = request.translateParam.takeIf { it.isPresent }?.get()
                if (param == null) {
                    sendError(conn, id, 400, "translate_param missing")
                    return
                }
                send(conn, id, General.TranslationResult().setSrcText(param.text)
                    .setDestText(translate(param.text, param.targetLang))
                    .setSrcLang(param.srcLang.takeIf { it.isPresent }?.get())
                    .setDestLang(param.targetLang).setIsFinal(true))
            }

            General.ThirdPartyRequestType.TTS -> {
                val param = request.ttsParam.takeIf { it.isPresent }?.get()
                if (param == null) {
                    sendError(conn, id, 400, "tts_param missing")
                    return
                }
                val lang = param.tts.takeIf { it.isPresent }?.get()?.lang?.takeIf { it.isPresent }?.get() ?: ""
                speak(conn, id, param.text, lang)
            }

            else -> sendError(conn, id, 400, "unsupported request type ${request.type}")
        }
    }

    /**
     * A Speak instruction, then the text as a 440 Hz tone of 60 ms a character, then an empty packet.
     */
    private fun speak(conn: WebSocket, dialogId: String, text: String, lang: String) {
        send(conn, dialogId, SpeechSynthesizer.Speak().setText(text).setLang(lang))
        val samples = text.length * TONE_MS_PER_CHAR * SAMPLE_RATE / 1000
        val pcm = ByteArray(samples * 2)
        for (i in 0 until samples) {
            val v = (sin(2 * PI * 440 * i / SAMPLE_RATE) * 8000).toInt()
            pcm[2 * i] = v.toByte()
            pcm[2 * i + 1] = (v shr 8).toByte()
        }
        pcm.toList().chunked(3200).forEach { sendAudio(conn, it.toByteArray()) }
        sendAudio(conn, ByteArray(0))
    }

    private fun sendAudio(conn: WebSocket, data: ByteArray) {
        conn.send(MessageProto.Packet.newBuilder().setPacketType(MessageProto.PacketType.AUDIO_DATA)
            .setPayload(ByteString.copyFrom(data)).build().toByteArray())
    }

    private fun send(conn: WebSocket, dialogId: String, payload: InstructionPayload) {
        conn.send(APIUtils.toJsonString(APIUtils.buildInstruction(payload, dialogId)))
    }

    private fun sendError(conn: WebSocket, dialogId: String?, code: Int, message: String) {
        val node = APIUtils.getObjectMapper().createObjectNode()
        node.putObject("header").put("namespace", "System").put("name", "Error").put("id", APIUtils.randomRequestId(true))
            .apply { if (dialogId != null) put("dialog_id", dialogId) }
        node.putObject("payload").put("code", code).put("message", message)
        conn.send(node.toString())
    }
}
