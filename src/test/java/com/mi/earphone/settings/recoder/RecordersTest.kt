/*
 * Drives the two recorders that report to OnRecordChangeListener and checks the PCM they hand on.
 * HeadSetRealtimeRecorder gets one second of a 500 Hz tone as 50 Opus frames from EarphoneStandIn,
 * connected through the app. It must deliver the decoded audio and a 1000 ms duration, and set the
 * earphone's config 75 on start and on stop. PhoneMicRecorder reads three seconds of the tone from
 * ShadowAudioRecord and must post true, then false, on its phone-status bus. Opus is lossy, so
 * audio is judged by its zero-crossing rate rather than byte for byte.
 */
package com.mi.earphone.settings.recoder

import com.mi.earphone.bluetoothsdk.setting.function.recordingtranslation.AudioCodecHeader
import com.xiaomi.fitness.common.bus.LiveDataBus
import io.github.jaredmdobson.concentus.OpusApplication
import io.github.jaredmdobson.concentus.OpusEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAudioRecord
import standin.EarphoneStandIn
import standin.awaitMain
import standin.connectThroughApp
import standin.install
import standin.products
import standin.signIn
import standin.SpeechServer
import com.mi.earphone.device.manager.export.DeviceManager
import com.mi.earphone.device.manager.export.instance
import java.io.ByteArrayOutputStream
import kotlin.math.PI
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class RecordersTest {
    /** Collects what a recorder hands on: raw PCM and the running duration. */
    private class Collector : OnRecordChangeListener {
        val pcm = ByteArrayOutputStream()
        var time = 0
        var failed = false
        override fun onStartFail() { failed = true }
        override fun onStopFail() { failed = true }
        override fun onRecording(time: Int, raw: ByteArray, callStatus: Int?) {
            // Recorder threads write while the test thread reads size(), so both take the stream's
            // lock.
            synchronized(pcm) { pcm.write(raw) }
            this.time = time
        }
        override fun onRecordTranscode(byteArray: ByteArray) {}
        fun size() = synchronized(pcm) { pcm.size() }
    }

    /** 16 kHz mono 16-bit little-endian samples of a 500 Hz tone. */
    private fun tone(samples: Int) = ByteArray(samples * 2).also { b ->
        for (i in 0 until samples) {
            // At 16 kHz a 500 Hz period is 32 samples; an amplitude of 8000 stays inside the
            // 16-bit range.
            val v = (8000 * sin(2 * PI * 500 * i / 16000)).toInt()
            b[2 * i] = v.toByte(); b[2 * i + 1] = (v shr 8).toByte()
        }
    }

    /** Sign changes per second of 16-bit little-endian PCM: twice the tone's frequency. */
    private fun crossingsPerSecond(pcm: ByteArray): Int {
        // The masked low byte is 0..255 and the high byte keeps its sign through shl 8, so
        // negative samples come back negative.
        val s = (0 until pcm.size / 2).map { (pcm[2 * it].toInt() and 0xFF) or (pcm[2 * it + 1].toInt() shl 8) }
        // There are two sign changes a period: 14400 samples (0.9 s) of 500 Hz give about 900
        // changes, and 900 * 16000 / 14400 = 1000.
        return s.zipWithNext().count { (a, b) -> (a < 0) != (b < 0) } * 16000 / s.size
    }

    @Test
    fun earphoneRecordingArrivesAsOpusFramesAndIsDecoded() {
        // The earphone's recording: one second of tone, Opus at 16 kbit/s, 40 bytes a 20 ms frame.
        val encoder = OpusEncoder(16000, 1, OpusApplication.OPUS_APPLICATION_VOIP).apply { setBitrate(16000); setUseVBR(false) }
        val pcm = tone(16000).let { b -> ShortArray(b.size / 2) { ((b[2 * it].toInt() and 0xFF) or (b[2 * it + 1].toInt() shl 8)).toShort() } }
        val earphone = EarphoneStandIn()
        earphone.recording = (0 until 50).map { i ->
            val out = ByteArray(40)
            // A constant 16 kbit/s over 20 ms is 320 bits, 40 bytes, for each 320-sample frame,
            // matching the header's frame size.
            assertEquals(40, encoder.encode(pcm, i * 320, 320, out, 0, 40))
            out
        }
        val device = earphone.install()
        val server = SpeechServer(mapOf(products(earphone)))
        signIn(server.url)
        earphone.connectThroughApp(device)
        val model = DeviceManager.instance.currentActiveDeviceModel!!

        val recorder = HeadSetRealtimeRecorder()
        val got = Collector()
        recorder.setOnRecordChangeListener(got)
        val ogg = AudioCodecHeader(1, "ogg", "1", 16000, 1, 16, 16000, 20 * 1000, 40, 640)
        recorder.startRecord(mapOf("ambient_scene" to ogg), model)
        recorder.updateCodecHeaderByRecordType(0)
        // Each 40-byte frame decodes to 640 bytes (320 samples of 16 bits), so 50 frames make
        // 32000 bytes, one second.
        awaitMain { got.size() == 50 * 640 }
        // 50 frames of 40 bytes, 20 ms each
        assertEquals(1000, got.time)
        assertEquals(4, earphone.config(75)!![0].toInt())
        // The first 3200 bytes, 100 ms, are left out; the rest must cross zero about 1000 times a
        // second.
        assertTrue(crossingsPerSecond(got.pcm.toByteArray().copyOfRange(3200, 32000)) in 950..1050)

        recorder.stopRecord()
        awaitMain { earphone.config(75)!![0].toInt() == 2 }
        assertTrue(!got.failed)
        earphone.stop()
        server.close()
    }

    @Test
    fun phoneMicRecordingReadsTheMicrophone() {
        val mic = tone(16000 * 3)
        var at = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Serves the tone from where the last read stopped: fewer bytes at the end, then 0
            // after. The 2 ms sleep paces the reads.
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                val n = minOf(sizeInBytes, mic.size - at)
                System.arraycopy(mic, at, audioData, offsetInBytes, n)
                at += n
                Thread.sleep(2)
                return n
            }
        })
        val states = mutableListOf<Any?>()
        // Observed before the recorder exists, so both the start and the stop status are caught,
        // in order.
        LiveDataBus.get().with(PhoneMicRecorder.ON_PHONE_STATUS_CHANGED).observeForever { states.add(it) }
        val recorder = PhoneMicRecorder()
        val got = Collector()
        recorder.setOnRecordChangeListener(got)
        recorder.registerCallBack()
        recorder.startRecord()
        awaitMain { got.size() >= 32000 }
        recorder.stopRecord()
        awaitMain { states == listOf(true, false) }
        recorder.onClear()
        assertTrue(got.time >= 1000)
        assertTrue(crossingsPerSecond(got.pcm.toByteArray().copyOf(32000)) in 950..1050)
    }
}
