package com.mi.earphone.audio

import com.mi.earphone.audio.codec.ErrorType
import com.mi.earphone.audio.codec.IConvertAACResult
import com.mi.earphone.audio.di.IAudioSetting
import com.mi.earphone.audio.di.audioCodec
import com.mi.earphone.audio.di.getInstance
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AudioCodecTest {

    /** A recording is shared as AAC the way the translation history converts it; one that is gone reports a file error. */
    @Test
    fun sharingARecordingThatIsGoneReportsAFileError() {
        var error: ErrorType? = null
        IAudioSetting.getInstance().audioCodec.encodeConvertAAC(File("missing.pcm").path, File.createTempFile("out", ".m4a").path, object : IConvertAACResult {
            override fun codecIsOver() {}
            override fun codecFail(errorType: ErrorType) {
                error = errorType
            }
        })
        assertEquals(ErrorType.ERROR_FILE_SOURCE, error)
    }
}
