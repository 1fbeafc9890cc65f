package com.mi.earphone.audio

import com.mi.earphone.audio.codec.ADTSUtil
import com.mi.earphone.audio.codec.ErrorType
import com.mi.earphone.audio.codec.IConvertAACResult
import com.mi.earphone.audio.di.IAudioSetting
import com.mi.earphone.audio.di.getInstance
import com.xiaomi.fitness.component.BootApp
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = BootApp::class)
class AudioCodecTest {

    @Test
    fun sharingARecordingThatIsGoneReportsAFileError() {
        val codec = IAudioSetting.getInstance().getAudioCodec()
        assertSame(codec, IAudioSetting.getInstance().getAudioCodec())
        var error: ErrorType? = null
        codec.encodeConvertAAC(File("missing.pcm").path, File.createTempFile("out", ".m4a").path, object : IConvertAACResult {
            override fun codecIsOver() {}
            override fun codecFail(errorType: ErrorType) {
                error = errorType
            }
        })
        assertEquals(ErrorType.ERROR_FILE_SOURCE, error)
    }

    @Test
    fun unknownFormatsAreIgnored() {
        val codec = IAudioSetting.getInstance().getAudioCodec()
        var calls = 0
        codec.startDecoder(9, null) { _, _, _, _ -> calls++ }
        codec.inputData(9, byteArrayOf(1, 2))
        codec.stopDecoder(9)
        assertEquals(0, calls)
    }

    @Test
    fun adtsHeaderCarriesRateChannelsAndFrameLength() {
        ADTSUtil.initADTS(16000, 1)
        val frame = ByteArray(7 + 100)
        ADTSUtil.addADTS(frame)
        // AAC LC, 16 kHz (index 8), mono, frame length 107
        assertArrayEquals(
            byteArrayOf(0xFF.toByte(), 0xF9.toByte(), 0x60, 0x40, 0x0D, 0x7F, 0xFC.toByte()),
            frame.copyOf(7)
        )
    }
}
